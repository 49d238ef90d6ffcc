package com.littlejerk.rvdivider.builder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RVDivider's linear divider builder (com.littlejerk:rvdivider, not served), under the shortened
 * names its caller uses: T(dp) sets the spacing, c and d put it before the first and after the last item,
 * k is the line colour (0: none, the only value used), t() builds.
 */
public class b_2 {
    public final Context context;
    public int spacing;
    public boolean c;
    public boolean d;
    public int k;

    public b_2(Context context) {
        this.context = context;
    }

    public b_2 T(float dp) {
        spacing = Math.round(dp * context.getResources().getDisplayMetrics().density);
        return this;
    }

    public RecyclerView.ItemDecoration t() {
        final int space = spacing;
        final boolean first = c;
        final boolean last = d;
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int count = state.getItemCount();
                outRect.top = position == 0 && first ? space : 0;
                outRect.bottom = position < count - 1 || last ? space : 0;
            }
        };
    }
}
