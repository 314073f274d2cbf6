/*
 * Shows songs in a RecyclerView, building each row from parallel lists indexed by adapter
 * position: title, artist, duration and a tag string. The shared TIPO_LISTA flag picks the row
 * layout when a holder is created. All text goes through MainActivity's aplica_estilo_fuente at
 * sizes scaled from sizeFont. Tapping the play area stores the row position in POSICION_ACT,
 * starts Reproductor and finishes the current activity. Tapping options stores the same position
 * and opens PlaylistOptions on top. getItemCount uses only tit, so the other lists must be at
 * least as long.
 */
package com.gartanex.media.music.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartanex.media.music.PlaylistOptions;
import com.gartanex.media.music.R;
import com.gartanex.media.music.Reproductor;

import java.util.ArrayList;

import static com.gartanex.media.music.MainActivity.POSICION_ACT;
import static com.gartanex.media.music.MainActivity.TIPO_LISTA;
import static com.gartanex.media.music.MainActivity.aplica_estilo_fuente;
import static com.gartanex.media.music.MainActivity.sizeFont;

public class ListakaAdapter extends RecyclerView.Adapter<ListakaAdapter.ListakaViewHolder> {

    private Context context;
    /**
     * Index i of tit, arti, dura and eti describes the same row; the lists are stored by
     * reference, so later changes to them show up in this adapter.
     */
    private ArrayList<String> tit;
    private ArrayList<String> arti;
    private ArrayList<String> dura;
    private ArrayList<FrameLayout> repro;
    private ArrayList<FrameLayout> opc;
    private ArrayList<String> eti;
    private ArrayList<FrameLayout> f_eti;

    public ListakaAdapter(Context context, ArrayList<String> tit, ArrayList<String> arti,
                          ArrayList<String> dura, ArrayList<FrameLayout> repro,
                          ArrayList<FrameLayout> opc, ArrayList<String> eti,
                          ArrayList<FrameLayout> f_eti){
        this.context = context;
        this.tit = tit;
        this.arti = arti;
        this.dura = dura;
        this.repro = repro;
        this.opc = opc;
        this.eti = eti;
        this.f_eti = f_eti;
    }

    @NonNull
    @Override
    public ListakaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View vistaElem = null;

        Log.e("adv",""+TIPO_LISTA);

        // TIPO_LISTA 0 uses the full row layout and 1, 2 or 3 use the category layout; the flag is
        // read at creation time, so holders already created keep their layout.
        if(TIPO_LISTA == 0){
            vistaElem = inflater.inflate(R.layout.elem_franja_all,viewGroup,false);
        }else if(TIPO_LISTA == 1 || TIPO_LISTA == 2 || TIPO_LISTA == 3){
            vistaElem = inflater.inflate(R.layout.elem_franja_categoria,viewGroup,false);
        }

        return new ListakaViewHolder(vistaElem);
    }

    @Override
    public void onBindViewHolder(@NonNull ListakaViewHolder listakaViewHolder, int i) {
        // f_etik is null when the inflated layout lacks fr_etik. Otherwise a tag of exactly "..."
        // hides the tag frame and any other tag shows it, which must be set both ways because
        // holders are recycled.
        if(listakaViewHolder.f_etik != null){
            if(eti.get(i).equals("...")){
                listakaViewHolder.f_etik.setVisibility(View.GONE);
            }else{
                listakaViewHolder.f_etik.setVisibility(View.VISIBLE);
            }
        }

        aplica_estilo_fuente(context, listakaViewHolder.titu,
                tit.get(i), sizeFont);

        // The artist is drawn at 80% and the duration at 120% of sizeFont; with sizeFont 20 that
        // gives 16 and 24.
        aplica_estilo_fuente(context, listakaViewHolder.artis,
                arti.get(i), (float) (sizeFont*0.80));

        aplica_estilo_fuente(context, listakaViewHolder.duraci,
                dura.get(i), (float) (sizeFont*1.2));

        // etik is null in layouts without tv_etik, and any exception from styling the tag is
        // caught here so the rest of the row still shows.
        try{
            aplica_estilo_fuente(context, listakaViewHolder.etik,
                    eti.get(i), sizeFont);
        }catch (Exception e){

        }
    }

    /**
     * The row count comes from tit alone.
     */
    @Override
    public int getItemCount() {
        return tit.size();
    }

    /**
     * An inner class, so the click handlers can use the adapter's context.
     */
    class ListakaViewHolder extends RecyclerView.ViewHolder {

        /**
         * Marked nullable because not every row layout provides these views.
         */
        @Nullable @BindView(R.id.tv_etik) TextView etik;
        @Nullable @BindView(R.id.fr_etik) FrameLayout f_etik;
        @BindView(R.id.titulo_song) TextView titu;
        @BindView(R.id.artista_song) TextView artis;
        @BindView(R.id.duracion_song) TextView duraci;

        public ListakaViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.fr_repro) public void onClickReprodu(View view){
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
            // current position, and that value is stored as well.
            POSICION_ACT = getAdapterPosition();

            // context must be an Activity because the handler casts it to finish the list screen
            // once the player starts.
            Intent intent = new Intent(context, Reproductor.class);
            context.startActivity(intent);
            ((Activity)context).finish();
        }

        @OnClick(R.id.fr_opci) public void onClickOpci(View view){
            // Unlike the play handler, this leaves the current activity open beneath
            // PlaylistOptions.
            POSICION_ACT = getAdapterPosition();

            Intent intent = new Intent(context, PlaylistOptions.class);
            context.startActivity(intent);
        }

    }
}
