package unnamed;

/**
 * Gson model of the optional "extSettings" asset that AdManager.loadExtSettings reads.
 */
public class ExtSettings {
}
