/*
 * Shows a row of category labels, one per ChildrenDate, and highlights the one at thisPosition
 * with a primary-coloured rounded background and white text while the rest get a light gray
 * background and gray text. Selection is held only in thisPosition and is never changed by a click
 * itself. A click passes the holder's current position to the registered OnItemClickLitener, and
 * the caller then decides whether to call setThisPosition, which redraws every row. Row width
 * depends on whether the list has more than four entries.
 */
package com.belbevik.sd.component.main.top;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.component_politics.askJourna.utils.ScreenUtils;
import com.belbevik.core.channeldao.ChildrenDate;
import com.belbevik.core.util.NoDoubleClickListener;
import com.belbevik.sd.R;

import java.util.List;

public class ListHeadAdapter extends RecyclerView.Adapter<ListHeadAdapter.MyViewHolder> {

    Context context;
    List<ChildrenDate> list;
    /**
     * Built once in the constructor and shared by every row, so each bound label points at one of
     * the same two drawables.
     */
    GradientDrawable gray_stroke,read_stroke;
    /**
     * Starts at 0 and is not checked against the list size; an index past the end simply leaves
     * every row gray.
     */
    private int thisPosition = 0;
    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
        // A full rebind is needed so that the previously highlighted row also switches back to
        // gray.
        notifyDataSetChanged();
    }

    public ListHeadAdapter(Context context, List<ChildrenDate> list) {
        this.context = context;
        this.list = list;

        read_stroke = new GradientDrawable();
        read_stroke.setCornerRadius(10);
        read_stroke.setColor(context.getResources().getColor(R.color.primary));

        gray_stroke = new GradientDrawable();
        gray_stroke.setCornerRadius(10);
        gray_stroke.setColor(Color.parseColor("#F3F3F3"));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.topheadlist_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        if (position == getthisPosition()) {
            holder.textView.setBackground(read_stroke);
            holder.textView.setTextColor(Color.WHITE);
        } else {
            holder.textView.setBackground(gray_stroke);
            holder.textView.setTextColor(context.getResources().getColor(R.color.black_999));
        }
        // The cutoff of four matches the caller's choice between an even grid and a scrolling row.
        if (list.size() > 4) {
            // If getScreenWidth gives 1080, each item is (1080 - 60*3) / 4 = 225 pixels wide, so
            // about four fit on screen and the rest scroll; the height is 120 in both branches.
            int itemWidth = (ScreenUtils.getScreenWidth(context)-60*3)/4;
            LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(itemWidth, 120);
            holder.layout.setLayoutParams(linearParams);
        }else {
            // With four or fewer items, each row fills the width its parent cell gives it.
            LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120);
            holder.layout.setLayoutParams(linearParams);
        }

        holder.textView.setText(list.get(position).getCatename());
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The position is read when the click happens, not at bind time, so it stays right
                // after rows have moved.
                int position = holder.getLayoutPosition();
                // setOnItemClickLitener must have been called before the first click arrives.
                mOnItemClickLitener.onItemClick(holder.textView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView textView;
        LinearLayout layout;
        public MyViewHolder(View view) {
            super(view);

            textView = view.findViewById(R.id.tophead_item_text);
            layout = view.findViewById(R.id.tophead_item_layout);
        }
    }

    // define interface
    public interface OnItemClickLitener {
        /**
         * view is the clicked label's TextView and position is its layout position.
         */
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

}
