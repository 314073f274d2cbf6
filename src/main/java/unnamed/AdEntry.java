/*
 * A Gson-mapped entry that pairs an identity name with a sort order. Sorting a list of entries
 * orders them ascending by order, and findIdentity then matches each entry's name against three
 * fresh candidate identities. AdManager uses this to build its ordered identity list.
 */
package unnamed;

import android.support.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raldevex.pub.identity.AdIdentity;
import com.raldevex.pub.util.LogUtils;

/**
 * Entrada con el nombre y el orden de una identidad de anuncios
 */

public class AdEntry implements Comparable{

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("order")
    @Expose
    private Integer order;


    public AdEntry(String key, Integer order) {
        this.name = key;
        this.order = order;
    }

    @Override
    public int compareTo(Object another) {
        if(another instanceof AdEntry){
            return order.compareTo(((AdEntry) another).order);
        }else{
            return 0;
        }
    }

    @Nullable
    public final AdIdentity findIdentity(){
        try {
            AdIdentity identity = null;
            // Builds new candidates on every call, so each match is a fresh object. The first
            // match wins, checked in the order DefaultIdentity, IdentityX, IdentityZ.
            AdIdentity[] ids = new AdIdentity[]{new DefaultIdentity(),new IdentityX(),new IdentityZ()};
            for (int i = 0; i < ids.length; i++) {
                // A null entry name never matches and gives null. A null candidate name throws,
                // and the catch returns null.
                if (ids[i].name.equals(this.name)) {
                    identity = ids[i];
                    break;
                }
            }
            return identity;

        }catch (Exception e){
            // Also covers exceptions thrown by the candidate constructors.
            if(LogUtils.getInstance().getListener()!=null)
                LogUtils.getInstance().getListener().onLog(e);
            return null;
        }

    }


}
