package unnamed;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.concurrent.Callable;

/**
 * Fetches the SettingsBundle from the ad server as JSON. The server's address comes from the
 * "raldevex.backend" system property.
 */
public final class BackendSource implements Callable<SettingsBundle> {
    public static String url = System.getProperty("raldevex.backend", "http://localhost:8642/settings");

    @Override
    public SettingsBundle call() throws Exception {
        try (Reader reader = new InputStreamReader(new URL(url).openStream(), Charset.forName("UTF-8"))) {
            return new Gson().fromJson(reader, SettingsBundle.class);
        }
    }

    public static Callable<SettingsBundle> create() {
        return new BackendSource();
    }
}
