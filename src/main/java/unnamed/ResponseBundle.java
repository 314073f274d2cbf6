package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer on when to ask again.
 */
public class ResponseBundle {
    /*Minutes until the next settings fetch*/
    @SerializedName("minutes")
    public Integer minutes;
}
