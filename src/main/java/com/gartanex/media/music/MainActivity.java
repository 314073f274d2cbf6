/*
 * Launch screen. It starts Crashlytics through Fabric, records display metrics and a font size
 * derived from screen width, and shows a banner. Its start button runs doInformaActivity through
 * MainActivityPermissionsDispatcher, which needs write access to external storage. Once that
 * access is held, it creates the app folder at RUTA, opens Informa and finishes. Static fields
 * hold values other screens read, such as RUTA, LISTA_ACT and TIPO_LISTA.
 */
package com.gartanex.media.music;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.raldevex.pub.MainRaldeVex;

import io.fabric.sdk.android.Fabric;

import java.io.File;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MainActivity extends MainRaldeVex {
    
	public static DisplayMetrics metrics;
	public static int LISTA_ACT;
	public static int POSICION_ACT;
	public static int sizeFont;
	public static int TIPO_LISTA;
	public static String CARPETA = ".GenericMusicPlayer";
	/**
	 * Built once from CARPETA when the class loads and ending with "/", so callers append file
	 * names directly, as in RUTA + title + ".txt".
	 */
	public static String RUTA = Environment.getExternalStorageDirectory()
			+ "/" + CARPETA + "/";

	/**
	 * Loads "fonte.otf" from assets on every call. The size is in raw pixels (COMPLEX_UNIT_PX), so
	 * a value such as sizeFont is used as is, without density scaling.
	 */
	public static void aplica_estilo_fuente(Context contex, TextView tekst,
			String texto, float size) {
		Typeface miFuente = Typeface.createFromAsset(contex.getAssets(),
				"fonte.otf");
		tekst.setTypeface(miFuente);
		tekst.setText(texto);
        tekst.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	/**
	 * Masks screenLayout down to its size bits, so both LARGE and XLARGE count as a tablet.
	 */
	public static boolean esTablet(Context context) {
		// verifies if the Generalized Size of the device is large or bigger
		return ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());

		// Select Layout
		setContentView(R.layout.activity_main);
		ButterKnife.bind(this);

		// set metrics
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Integer division, so a 1080-pixel-wide screen gives 54 and a 720-pixel one gives 36.
		sizeFont = metrics.widthPixels / 20;

		//BANNER
		setBanner(R.id.banner);
	}
	
	/**
	 * Does nothing when external storage is not mounted. mkdirs also creates missing parent
	 * folders, and its result is not checked.
	 */
	public void inicia_carpetas(){
		if (Environment.getExternalStorageState().equals(
	            Environment.MEDIA_MOUNTED)) {
		// CREAMOS CARPETAS
			File f = new File(RUTA);
			f.mkdirs();
	   }
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	@OnClick(R.id.bt_start)
    public void onClickStart(View view) {
        // Runs doInformaActivity at once if permission is already held; otherwise the dispatcher
        // asks for it, and onRequestPermissionsResult resumes the flow.
        MainActivityPermissionsDispatcher.doInformaActivityWithPermissionCheck(MainActivity.this);
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
	public void doInformaActivity() {
		inicia_carpetas();
		startActivity(new Intent(this, Informa.class));
		this.finish();
	}
}
