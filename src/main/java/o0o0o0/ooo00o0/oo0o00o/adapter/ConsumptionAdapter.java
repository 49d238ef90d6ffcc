/*
 * Shows a list of AppEntry rows, each with the app's icon, its package name and its priority as
 * text. The caller supplies data through setAppInfoList, which swaps in the whole list and redraws
 * every row. Before that call the count is zero and nothing is bound.
 */
package o0o0o0.ooo00o0.oo0o00o.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.applist.AppEntry;

import com.zenberia.rmon.R;

import strings.StringDecoder;

import java.util.List;

public class ConsumptionAdapter extends RecyclerView.Adapter<ConsumptionAdapter.ViewHolder> {
    private Context mContext;

    private List<AppEntry> appInfoList;

    public ConsumptionAdapter(Context context) {
        this.mContext = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setAppInfoList(List<AppEntry> appInfoList) {
        // The caller's list is kept by reference. Changes made to it later are not announced to
        // the RecyclerView until another notify call.
        this.appInfoList = appInfoList;
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("")
    public void onBindViewHolder(@NonNull ConsumptionAdapter.ViewHolder holder, int position) {
        AppEntry packageInfo = appInfoList.get(position);
        // A null entry skips binding, so the holder keeps whatever it showed when it was last
        // bound.
        if (packageInfo != null) {
            holder.icon.setBackground(packageInfo.icon);
            holder.label.setText(packageInfo.packageName);
            // Appending the decoded string turns the int priority into text. Passing a bare int to
            // setText would be read as a string resource id.
            holder.num.setText(packageInfo.getPriority() + StringDecoder.decode("", ""));
        }
    }

    @Override
    @NonNull
    public ConsumptionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_consumption, parent, false);
        return new ConsumptionAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list, before setAppInfoList is called or after null is passed in, gives zero
        // rows.
        return appInfoList == null ? 0 : appInfoList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label, num;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            label = itemView.findViewById(R.id.label);
            num = itemView.findViewById(R.id.num);
        }
    }
}
