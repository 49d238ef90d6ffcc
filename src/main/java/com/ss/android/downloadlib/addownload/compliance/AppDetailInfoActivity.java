/*
 * Shows the permission list of the ComplianceRecord whose id arrives in the launching Intent, and
 * lets the user go back or continue the download. onCreate loads the record before building views
 * and closes at once when none is found. Going back, by the button or the system key, sends an
 * event and closes the screen. The download area resumes the download through
 * AppComplianceManager, then closes this screen and the Activity held by the manager. The inner
 * adapter puts each pair's first string in the title and its second in the description.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.R;
import com.ss.android.downloadlib.addownload.compliance.ComplianceRecord;
import com.ss.android.socialbase.appdownloader.DownloadAppUtils;

import StringKeys.StringDecoder;

import java.util.List;

/**
 * 应用详情与权限列表
 */
public class AppDetailInfoActivity extends Activity {

    private ImageView backButton;
    private RecyclerView permissionList;
    private TextView emptyView;
    private LinearLayout downloadLayout;
    /**
     * requestId is the record id from the Intent, and modelId is the download id stored in that
     * record, used for events and for resuming.
     */
    private long requestId;
    /**
     * Refers to the record's own list, which the adapter reads directly.
     */
    private List<Pair<String, String>> permissions;
    private long modelId;

    private void initViews() {
        backButton = findViewById(R.id.iv_detail_back);
        emptyView = findViewById(R.id.tv_empty);
        permissionList = findViewById(R.id.permission_list);
        downloadLayout = findViewById(R.id.ll_download);
        // An empty list shows the empty text and leaves the RecyclerView with no adapter.
        if (permissions.isEmpty()) {
            permissionList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            permissionList.setLayoutManager(manager);
            permissionList.setAdapter(new PermissionAdapter());
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplianceEvents.sendEventForDownload(StringDecoder.decode("", ""), modelId);
                finish();
            }
        });
        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplianceEvents.sendEventForDownload(StringDecoder.decode("", ""), modelId);
                // The download resumes first, then both screens close. takeActivity also clears
                // the manager's reference.
                AppComplianceManager.getInstance().continueDownload(modelId);
                DownloadAppUtils.finishActivity(AppDetailInfoActivity.this);
                DownloadAppUtils.finishActivity(AppComplianceManager.getInstance().takeActivity());
            }
        });


    }

    @Override
    public void onBackPressed() {
        ComplianceEvents.sendEventForDownload(StringDecoder.decode("", ""), modelId);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdownloader_activity_app_detail_info);
        // Views are built only after loadData, because initViews reads permissions and modelId.
        if (loadData()) {
            initViews();
        } else {
            DownloadAppUtils.finishActivity(this);
        }
    }

    public static void start(Activity activity, long requestId) {
        Intent intent = new Intent(activity, AppDetailInfoActivity.class);
        // start() and loadData use the same extra key, and loadData reads 0 when the extra is
        // missing.
        intent.putExtra(StringDecoder.decode("", ""), requestId);
        activity.startActivity(intent);
    }

    private boolean loadData() {
        requestId = getIntent().getLongExtra(StringDecoder.decode("", ""), 0L);
        ComplianceRecord record = ComplianceRecordStore.getInstance().findRecordById(requestId);
        if (record == null) {
            return false;
        }
        modelId = record.modelId;
        permissions = record.permissions;
        return true;
    }

    public class PermissionAdapter extends RecyclerView.Adapter {

        /**
         * The private constructor limits creation to this Activity, whose permissions field the
         * adapter reads.
         */
        private PermissionAdapter() {
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.ttdownloader_item_permission, parent, false);
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each position indexes the permission list directly, since getItemCount returns its
            // size.
            Pair<String, String> permission = permissions.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_permission_title)).setText(permission.first);
            ((TextView) holder.itemView.findViewById(R.id.tv_permission_desc)).setText(permission.second);
        }

        @Override
        public int getItemCount() {
            return permissions.size();
        }
    }
}
