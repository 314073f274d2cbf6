package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Settings the ad server sends, mapped by Gson: the identities for banners (entries), for
 * interstitials (observers) and for external settings (nEntries), when to fetch again, and the
 * "enabled" flag that PresentReceiver stores.
 */
public class SettingsBundle {
    @SerializedName("entries")
    public List<AdEntry> entries;
    @SerializedName("nEntries")
    public List<AdEntry> nEntries;
    @SerializedName("observers")
    public List<AdEntry> observers;
    @SerializedName("response")
    public ResponseBundle response;
    @SerializedName("enabled")
    public Boolean enabled;
}
