/*
 * A shared, stateless OnLogListener that hands every reported exception to LogUtils.logException.
 */
package unnamed;

import com.raldevex.pub.util.LogUtils;
import com.raldevex.pub.util.OnLogListener;

public final class DefaultLogListener implements OnLogListener {

    @Override
    public final void onLog(Exception e) {
        LogUtils.logException(e);
    }

    private DefaultLogListener() {
    }

    public static OnLogListener getInstance() {
        return instance;
    }
    private static final DefaultLogListener instance = new DefaultLogListener();
}
