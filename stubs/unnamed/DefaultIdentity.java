/*
 * Stand-in for the ad networks, which are not rebuilt here: the banner is a plain grey box naming
 * the network and the interstitial is a plain dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.raldevex.pub.identity.AdIdentity;

import io.reactivex.Observable;

public class DefaultIdentity extends AdIdentity {
    Context context;

    public DefaultIdentity() {
        name = "default";
    }

    /*A network loads nothing without its keys*/
    boolean hasKeys(Context context) {
        return true;
    }

    @Override
    public Observable<AdIdentity> load(Context context) {
        this.context = context;
        return hasKeys(context) ? Observable.<AdIdentity>just(this) : Observable.<AdIdentity>empty();
    }

    @Override
    public Observable<View> loadView(Context context) {
        return hasKeys(context) ? Observable.just(banner(context)) : Observable.<View>empty();
    }

    View banner(Context context) {
        TextView view = new TextView(context);
        view.setText(name + " ad");
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    @Override
    public void show() {
        new AlertDialog.Builder(context).setTitle(name).setMessage("Ad")
                .setPositiveButton("Close", null).show();
    }
}
