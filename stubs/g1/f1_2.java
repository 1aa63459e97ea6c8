// Stand-in for AndroidX RecyclerView.ViewHolder under its R8 name (a = itemView).
package g1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class f1_2 extends RecyclerView.ViewHolder {
    public final View a;

    public f1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
