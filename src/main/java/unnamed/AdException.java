package unnamed;

/**
 * Error handed to AdListener.onError when ads can't be requested.
 */
public class AdException extends Exception {
    public AdException(String message) {
        super(message);
    }
}
