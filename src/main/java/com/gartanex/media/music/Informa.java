/*
 * Information screen opened by MainActivity.doInformaActivity; its OK button opens Selection and
 * finishes this screen. When GlobalSettings.ENABLE_EXTERNAL_SETTINGS is set, it loads no layout
 * and applies a transparent theme instead. In that mode, back simply finishes, and the first pause
 * clears the flag and closes the screen.
 */
package com.gartanex.media.music;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldevex.pub.ActivityRaldeVex;
import com.raldevex.pub.RaldeVex;
import com.raldevex.pub.settings.GlobalSettings;

public class Informa extends ActivityRaldeVex {
	private ImageView bt_ok;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
			setTheme(R.style.AppTheme_Transparent);
		} else {
			setContentView(R.layout.informa);
			ButterKnife.bind(this);

			//BANNER
			setBanner(R.id.banner);
		}
	}

    @OnClick(R.id.bt_ok)
    public void doClickOk(View v) {
        startActivity(new Intent(this, Selection.class));
        this.finish();
    }
	
	@Override
	public void onBackPressed() {
		// In normal mode, back hands this activity and MainActivity to RaldeVex.onBackActivity.
		if (!GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
			RaldeVex.onBackActivity(this,
					MainActivity.class, null);
		} else {
			finish();
		}
	}

	@Override
	protected void onPause () {
			super.onPause();
			if (GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
				// The flag is cleared before finishing, so Informa or Listaka created later runs
				// its normal layout path.
				GlobalSettings.ENABLE_EXTERNAL_SETTINGS = false;
				finish();
			}
	}
}
