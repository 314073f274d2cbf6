/*
 * Lists the user's playlists in a RecyclerView, with a name from tit and a second text from dura
 * on each row, both at sizeFont. The constructor takes an optional click listener, and each bind
 * copies it into the holder. Tapping play stores the row position in LISTA_ACT, notifies that
 * listener, starts Reproductor and finishes the current activity. Tapping options stores the
 * position and opens DeletePlaylist.
 */
package com.gartanex.media.music.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartanex.media.music.DeletePlaylist;
import com.gartanex.media.music.R;
import com.gartanex.media.music.Reproductor;

import java.util.ArrayList;

import static com.gartanex.media.music.MainActivity.LISTA_ACT;
import static com.gartanex.media.music.MainActivity.aplica_estilo_fuente;
import static com.gartanex.media.music.MainActivity.sizeFont;

public class YourListakaAdapter extends RecyclerView.Adapter<YourListakaAdapter.YourListakaViewHolder> {

    private Context context;
    private ArrayList<String> tit;
    private ArrayList<String> dura;
    private ArrayList<FrameLayout> repro;
    private ArrayList<FrameLayout> opc;
    /**
     * May be null; the holder checks for null before calling it.
     */
    private OnClickReproYourListener mListener;

    public YourListakaAdapter(Context context, ArrayList<String> tit, ArrayList<String> dura,
                              ArrayList<FrameLayout> repro, ArrayList<FrameLayout> opc,
                              OnClickReproYourListener mListener){
        this.context = context;
        this.tit = tit;
        this.dura = dura;
        this.repro = repro;
        this.opc = opc;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public YourListakaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View vistaElem = null;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Every row uses the same layout, so the view type argument is not used.
        vistaElem = inflater.inflate(R.layout.elem_franja_your,viewGroup,false);

        return new YourListakaViewHolder(vistaElem);
    }

    @Override
    public void onBindViewHolder(@NonNull YourListakaViewHolder yourListakaViewHolder, int i) {
        aplica_estilo_fuente(context, yourListakaViewHolder.titu,
                tit.get(i), sizeFont);

        aplica_estilo_fuente(context, yourListakaViewHolder.duraci,
                dura.get(i), sizeFont);

        // Assigned on every bind, so a recycled holder always carries this adapter's listener.
        yourListakaViewHolder.listener = mListener;

    }

    @Override
    public int getItemCount() {
        return tit.size();
    }

    class YourListakaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_nom_list) TextView titu;
        @BindView(R.id.tv_songs) TextView duraci;
        private OnClickReproYourListener listener;

        public YourListakaViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * LISTA_ACT is set before the listener runs and before the player starts, so both see the
         * chosen position; it can be -1 if the holder has no current position.
         */
        @OnClick(R.id.fr_repro_your) public void onClickReproYour(View view){
            LISTA_ACT = getAdapterPosition();

            if(listener != null){
                listener.onClick();
            }

            Intent intent = new Intent(context, Reproductor.class);
            // context must be an Activity, because it is cast so the list screen can be finished.
            context.startActivity(intent);
            ((Activity)context).finish();
        }

        @OnClick(R.id.fr_opci_your) public void onClickOpciYour(View view){
            LISTA_ACT = getAdapterPosition();

            // The list screen stays open beneath DeletePlaylist.
            Intent intent = new Intent(context, DeletePlaylist.class);
            context.startActivity(intent);
        }
    }

    /**
     * onClick carries no arguments; the tapped position is already in LISTA_ACT when it runs.
     */
    public interface OnClickReproYourListener{
        void onClick();
    }

}
