/*
 * Fills a RecyclerView with a ranked hot-search list: each row shows its 1-based rank as a colored
 * number before the SearchBean title, and tapping a row opens the target named by the bean's
 * opentype and param through AtyIntent. The adapter keeps the given list itself, so later changes
 * to it appear only after the adapter is notified.
 */
package com.belbevik.search;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.component_search.R;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.NoDoubleClickListener;

import java.util.List;

public class HotSpotAdapter extends RecyclerView.Adapter<HotSpotAdapter.ViewHolder> {
    private Context context;
    private List<SearchBean> data;

    public HotSpotAdapter(Context context,List<SearchBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.component_list_item_search_hot_spot, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SearchBean searchBean = data.get(position);
        // Rows 0 to 2 show ranks 1 to 3 in #E6302F and later rows use #F0AC1A; position 4 shows 5.
        switch (position){
            case 0:
                holder.name.setText(Html.fromHtml("<font color = \"#E6302F\">1.</font>" + searchBean.getTitle()));
                break;
            case 1:
                holder.name.setText(Html.fromHtml("<font color = \"#E6302F\">2.</font>" + searchBean.getTitle()));
                break;
            case 2:
                holder.name.setText(Html.fromHtml("<font color = \"#E6302F\">3.</font>" + searchBean.getTitle()));
                break;
            default:
                holder.name.setText(Html.fromHtml("<font color = \"#F0AC1A\">"+(position+1) +".</font>" + searchBean.getTitle()));
                break;
        }

        // Set on every bind so a recycled row opens the bean now bound to it, not the one it
        // showed before.
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
              AtyIntent.to(searchBean.getOpentype(),searchBean.getParam());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null? 0: data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain a TextView with id hotspot_tv.
            name = itemView.findViewById(R.id.hotspot_tv);
        }
    }


}
