package com.littlejerk.rvdivider.builder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RVDivider's grid divider builder (com.littlejerk:rvdivider, not served), under the shortened
 * names its caller uses: P(dp) sets the spacing, i the line colour (0: none, the only value used), t() builds.
 */
public class a_2 {
    public final Context context;
    public int spacing;
    public int i;

    public a_2(Context context) {
        this.context = context;
    }

    public a_2 P(float dp) {
        spacing = Math.round(dp * context.getResources().getDisplayMetrics().density);
        return this;
    }

    public RecyclerView.ItemDecoration t() {
        final int space = spacing;
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.LayoutManager manager = parent.getLayoutManager();
                int spans = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
                int position = parent.getChildAdapterPosition(view);
                int column = position % spans;
                outRect.left = column * space / spans;
                outRect.right = space - (column + 1) * space / spans;
                outRect.top = position >= spans ? space : 0;
            }
        };
    }
}
