/*
 * A LogStrategy that writes to android.util.Log, putting 0 or 1 in front of the tag so consecutive
 * lines never share a tag.
 */
package unnamed;

import android.util.Log;

import com.orhanobut.logger.LogStrategy;

public class AlternatingLogStrategy implements LogStrategy {

        private int flipper;

        public AlternatingLogStrategy() {
            this.flipper = 0;
        }

        @Override
        public void log(int priority, String tag, String message) {
            // alterna el prefijo 0/1 de la etiqueta en cada mensaje
            this.flipper ^= 1;
            // The first call sets flipper to 1, so tag "T" logs as "1T", then "0T", then "1T".
            Log.println(priority, this.flipper + tag, message);
        }
}
