/*
 * Song list screen. On create, it rebuilds six static, index-aligned lists from MediaStore
 * external audio entries, with the query and header image chosen by MainActivity.TIPO_LISTA (0
 * all, 1 year, 2 artist, 3 album). An AsyncTask then copies titles, artists and durations into
 * per-instance lists and builds one group label per song, after which ListakaAdapter is attached
 * to the RecyclerView. The MediaStore query itself runs on the main thread; only the label
 * building runs in the background. With GlobalSettings.ENABLE_EXTERNAL_SETTINGS set, a transparent
 * theme replaces all of this and the screen closes on first pause.
 */
package com.gartanex.media.music;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartanex.media.music.adapter.ListakaAdapter;
import com.raldevex.pub.ActivityRaldeVex;
import com.raldevex.pub.RaldeVex;
import com.raldevex.pub.settings.GlobalSettings;

import java.util.ArrayList;

public class Listaka extends ActivityRaldeVex {
	/**
	 * Public and static, so they outlive this instance. getSongsList adds one entry to each of the
	 * six per kept song, so index i in every list describes the same track.
	 */
	public static ArrayList<String> TITULO;
	public static ArrayList<String> ARTISTA;
	public static ArrayList<String> DURACION;
	public static ArrayList<String> RUTA;
	public static ArrayList<String> ANIO;
	public static ArrayList<String> ALBUM;
	/**
	 * Per-instance lists handed to ListakaAdapter. They are recreated on every normal onCreate;
	 * reproccionete, opcionete and f_etikete start empty and nothing here adds to them.
	 */
	private ArrayList<String> titulete;
	private ArrayList<String> artistete;
	private ArrayList<String> duracioncita;
	private ArrayList<FrameLayout> reproccionete;
	private ArrayList<FrameLayout> opcionete;
	private ArrayList<String> etikete;
	private ArrayList<FrameLayout> f_etikete;
	private ProgressDialog mProgressDialog;

	@BindView(R.id.milista)
    RecyclerView listaca;
	@BindView(R.id.imagearriba)
	public ImageView imagenarriba;
	private ListakaAdapter listAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
			setTheme(R.style.AppTheme_Transparent);
		} else {
			setContentView(R.layout.listaka);
			ButterKnife.bind(this);

			titulete = new ArrayList<>();
			artistete = new ArrayList<>();
			duracioncita = new ArrayList<>();
			reproccionete = new ArrayList<>();
			opcionete = new ArrayList<>();
			etikete = new ArrayList<>();
			f_etikete = new ArrayList<>();

			// Must run before getSongsList, which only appends; resetting the lists here keeps
			// songs from an earlier visit out of this one.
			inicia_listas();

			// A TIPO_LISTA outside 0–3 runs no query, leaving the static lists empty and the
			// header image unchanged. The background task then builds no rows.
			switch (MainActivity.TIPO_LISTA) {
				case 0:
					getSongsList("externa", "todo");
					imagenarriba.setImageResource(R.mipmap.allyoursongs_title2);
					break;
				case 1:
					getSongsList("externa", "year");
					imagenarriba.setImageResource(R.mipmap.sortbyyear_title2);
					break;
				case 2:
					getSongsList("externa", "artist");
					imagenarriba.setImageResource(R.mipmap.sortbyartist_title2);
					break;
				case 3:
					getSongsList("externa", "album");
					imagenarriba.setImageResource(R.mipmap.sortbyalbum_title2);
					break;
			}

			//HILO EN ASYNCTASK
			new HiloAsync().execute();

			//BANNER
			setBanner(R.id.banner);
		}
	}
	
	private void inicia_listas(){
		TITULO = new ArrayList<>();
		ARTISTA = new ArrayList<>();
		DURACION = new ArrayList<>();
		RUTA = new ArrayList<>();
		ANIO = new ArrayList<>();
		ALBUM = new ArrayList<>();
	}

	/**
	 * Carga en las listas estaticas las canciones del almacenamiento indicado, con el orden pedido
	 * */
	public void getSongsList(String source, String order) {
		ArrayList<String> date_list = new ArrayList<String>();
		ArrayList<String> albums_list = new ArrayList<String>();
		ContentResolver musicResolver = getContentResolver();
		ArrayList<String> exist_list = new ArrayList<>();
		ArrayList<String> titles = new ArrayList<>();
		ArrayList<String> artists_list = new ArrayList<String>();
		ArrayList<String> paths = new ArrayList<String>();

		Uri contents = null;
		// Any source other than "externa" or "interna" leaves contents null.
		if (source.equals("externa")) {
			contents = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		} else if (source.equals("interna")) {
			contents = android.provider.MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
		}

		String ordenar = "";

		if (order.equals("year")) {
			ordenar = MediaStore.Audio.AudioColumns.YEAR + " DESC";
		} else if (order.equals("artist")) {
			ordenar = MediaStore.Audio.AudioColumns.ARTIST + " ASC";
		} else if (order.equals("album")) {
			ordenar = MediaStore.Audio.AudioColumns.ALBUM + " ASC";
		} else if (order.equals("todo")) {
			ordenar = null;
		}

		Cursor musicCursor = musicResolver.query(contents, null, null, null,
				ordenar);
		// moveToFirst returns false on an empty result, so no rows adds nothing, and the cursor is
		// still closed below.
		if (musicCursor != null && musicCursor.moveToFirst()) {
			// get columns

			int titleColumn = musicCursor
					.getColumnIndex(android.provider.MediaStore.Audio.Media.TITLE);
			int artistColumn = musicCursor
					.getColumnIndex(android.provider.MediaStore.Audio.Media.ARTIST);
			int durationColumn = musicCursor
					.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION);
			int pathColumn = musicCursor
					.getColumnIndex(MediaStore.Audio.Media.DATA);

			int dateColumn = musicCursor
					.getColumnIndex(MediaStore.Audio.AudioColumns.YEAR);

			int albumsColumn = musicCursor
					.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM);
			int musicColumn = musicCursor
					.getColumnIndex(android.provider.MediaStore.Audio.AudioColumns.IS_MUSIC);

			// add songs to list
			do {
				String title = musicCursor.getString(titleColumn);
				String artist = musicCursor.getString(artistColumn);
				long duration = musicCursor.getLong(durationColumn);
				String durationstr = obtiene_formato_str(duration);
				String path = musicCursor.getString(pathColumn);
				long date = musicCursor.getLong(dateColumn);
				String datestr;

				// YEAR is read as a number; 0 becomes "unknown", and any other value is kept as
				// digits, so 1999 becomes "1999".
				if (date == 0) {
					datestr = "unknown";
				} else {
					datestr = date + "";
				}

				String album_str = musicCursor.getString(albumsColumn);

				// An album stored as "0" is shown as "unknown".
				if (album_str.equals("0")) {
					album_str = "unknown";
				}

				long is_music = musicCursor.getLong(musicColumn);

				// / SI NO ES AUDIO (IS_MUSIC=0) NO LO AÑADIMOS
				if (is_music == 1) {
					// All six adds happen together inside this check, which keeps the lists the
					// same length and aligned by index.
					TITULO.add(title);
					ARTISTA.add(artist);
					DURACION.add(durationstr);
					RUTA.add(path);
					ANIO.add(datestr);
					ALBUM.add(album_str);
				}

			} while (musicCursor.moveToNext());
		}
		if (musicCursor != null) musicCursor.close();
	}

	/**
	 * Transforma el tiempo de las canciones
	 * */
	private String obtiene_formato_str(long duration) {
		// Seconds wrap at 60 and minutes wrap at 60, and hours are not shown. For example, 215000
		// ms gives 215 s, which becomes "03:35"; 3725000 ms gives 62 minutes and 5 seconds, which
		// becomes "02:05".
		long segundos = (duration / 1000) % 60;
		long minutos = ((duration / (1000 * 60)) % 60);
		return String.format("%02d:%02d", minutos, segundos);
	}

    @OnClick(R.id.bt_back_list)
    public void onClickBackList(View v) {
        onBackPressed();
    }
	
	/**
	 * In normal mode, the all-songs list (type 0) returns to SelectionSongs and the sorted lists
	 * return to SortCatego, both through RaldeVex.onBackActivity. In transparent mode it only
	 * finishes.
	 */
	@Override
	public void onBackPressed() {
        if (!GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
            if (MainActivity.TIPO_LISTA == 0) {
                RaldeVex.onBackActivity(this,
                        SelectionSongs.class, null);
            } else {
                RaldeVex.onBackActivity(this,
                        SortCatego.class, null);
            }
        } else {
            finish();
        }
	}

    @Override
    protected void onPause () {
        super.onPause();
        // The flag is cleared before finishing, so the next create takes the normal branch.
        if (GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
            GlobalSettings.ENABLE_EXTERNAL_SETTINGS = false;
            finish();
        }
    }

	/**
	 * onPreExecute and onPostExecute run on the main thread on either side of doInBackground. The
	 * non-cancelable dialog therefore stays up while labels are built and closes once the adapter
	 * is set.
	 */
	private class HiloAsync extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Create a progressdialog
			mProgressDialog = new ProgressDialog(Listaka.this);

			mProgressDialog.setMessage("Loading...");
			mProgressDialog.setIndeterminate(false);
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// previousinit holds the last label shown as a group header, and previouscito holds
			// the current song's grouping key. An empty previousinit marks the first song, which
			// always gets a real label.
			String previousinit = "";

			String previouscito = "";
			try {
				for (int a = 0; a < TITULO.size(); a++) {
					titulete.add(TITULO.get(a));
					artistete.add(ARTISTA.get(a));
					duracioncita.add(DURACION.get(a));

					if (MainActivity.TIPO_LISTA == 0) {
						previouscito = "completo";
					}
					if (MainActivity.TIPO_LISTA == 1) {
						previouscito = ANIO.get(a);
					}
					if(MainActivity.TIPO_LISTA == 2)
					{
						previouscito = ARTISTA.get(a);
					}
					
					if(MainActivity.TIPO_LISTA == 3)
					{
						previouscito = ALBUM.get(a);
					}

					// A song whose key equals the last header gets "..." so that a header is not
					// repeated. For example, type 2 with artists A, A, B gives the labels A, ...,
					// B. For type 0 the key "completo" never matches, but every branch adds "..."
					// anyway, so all labels are "...".
					if (!previousinit.equals("")) {
						if (previousinit.equals(previouscito)) {
							etikete.add("...");
						} else {
							if (MainActivity.TIPO_LISTA == 0) {
								etikete.add("...");
							}
							if (MainActivity.TIPO_LISTA == 1) {
								etikete.add(ANIO.get(a));
							}
							if (MainActivity.TIPO_LISTA == 2) {
								etikete.add(ARTISTA.get(a));
							}
							if (MainActivity.TIPO_LISTA== 3) {
								etikete.add(ALBUM.get(a));
							}
							// With TIPO_LISTA in 0–3, exactly one label is added per song, so
							// index a is the label just added.
							previousinit = etikete.get(a);
						}
					} else {
						if (MainActivity.TIPO_LISTA == 0) {
							etikete.add("...");
						}
						if (MainActivity.TIPO_LISTA == 1) {
							etikete.add(ANIO.get(a));
						}
						if (MainActivity.TIPO_LISTA == 2) {
							etikete.add(ARTISTA.get(a));
						}
						if (MainActivity.TIPO_LISTA == 3) {
							etikete.add(ALBUM.get(a));
						}
						previousinit = etikete.get(a);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			mProgressDialog.dismiss();
			// Runs once the loop has finished, so the adapter receives all seven lists already
			// filled. The layout manager gives a vertical, non-reversed list.
			listAdapter = new ListakaAdapter(Listaka.this, titulete, artistete, duracioncita,
					reproccionete, opcionete, etikete, f_etikete);

			// Binds the Adapter to the RecyclerView
            listaca.setLayoutManager(new LinearLayoutManager(Listaka.this, LinearLayoutManager.VERTICAL, false));
            listaca.setAdapter(listAdapter);

			// Dismiss the progressbar after the list has been populated
			mProgressDialog.dismiss();
		}
	}

}
