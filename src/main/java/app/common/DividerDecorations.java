/*
 * Turns a context and a dp value into RecyclerView item decorations through two builder types from
 * the rvdivider library, setting builder fields after construction and before the decoration is
 * returned.
 */
package app.common;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.littlejerk.rvdivider.builder.b_2;

import java.util.Objects;

public class DividerDecorations {

  public static RecyclerView.ItemDecoration createPlainDivider(Context context, float dp){
    com.littlejerk.rvdivider.builder.a_2 dividerBuilder = new com.littlejerk.rvdivider.builder.a_2(context)
        .P(dp);
    Objects.requireNonNull(dividerBuilder);
    dividerBuilder.i = 0;
    return dividerBuilder.t();
  }
  public static RecyclerView.ItemDecoration createEdgeDivider(Context context, float dp){
    b_2 edgeBuilder = new b_2(context).T(dp);
    Objects.requireNonNull(edgeBuilder);
    edgeBuilder.d = true;
    edgeBuilder.c = true;
    edgeBuilder.k = 0;
    return edgeBuilder.t();
  }
}
