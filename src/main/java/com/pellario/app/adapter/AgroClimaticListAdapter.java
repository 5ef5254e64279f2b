/*
 * Feeds a RecyclerView from a caller-supplied list of AgroClimaticModel rows, inflating
 * agro_climatic_list_items for each row and filling in its id and name. One constructor flag,
 * fixed for the adapter's life, decides whether every row shows or hides its right-arrow image.
 * The list is held by reference, not copied, so after changing it the caller must use the
 * adapter's notify methods for the view to catch up.
 */
package com.pellario.app.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellario.app.R;
import com.pellario.app.modal.AgroClimaticModel;

import java.util.ArrayList;
import java.util.List;

public class AgroClimaticListAdapter  extends RecyclerView.Adapter<AgroClimaticListAdapter.MyHolder>
{
    private List<AgroClimaticModel> mAgroClimaticList=new ArrayList<>();
    private Activity mActivity;
    private boolean isVisible;
    /**
     * isvisible applies to every row alike, and the empty list from the field initializer is
     * replaced here by the caller's list.
     */
    public AgroClimaticListAdapter(Activity activity,List<AgroClimaticModel>mArrayList, boolean isvisible)
    {
        mActivity=activity;
        isVisible=isvisible;
        mAgroClimaticList=mArrayList;
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.agro_climatic_list_items, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position)
    {
        AgroClimaticModel model=mAgroClimaticList.get(position);
        holder.agroTV.setText(model.getId());
        holder.agroTitleTV.setText(model.getName());
        // Both branches set visibility explicitly because holders are recycled, so a reused row
        // never carries over a state set for another row.
        if(!isVisible)
        {
            holder.rightArrowImg.setVisibility(View.GONE);

        }
        else
        {
            holder.rightArrowImg.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mAgroClimaticList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder
    {

        private RelativeLayout agroClimaticLayout;
        private TextView agroTitleTV;
        private TextView agroTV;
        private ImageView rightArrowImg;
        public MyHolder(View itemView)
        {
            super(itemView);
            // Each view is then looked up by id in the inflated row and kept in the holder, so
            // binding does no further searches.
            ButterKnife.bind(this, itemView);
            agroClimaticLayout=itemView.findViewById(R.id.agroClimaticLayout);
            agroTV=itemView.findViewById(R.id.agroTV);
            agroTitleTV=itemView.findViewById(R.id.agroTitleTV);
            rightArrowImg=itemView.findViewById(R.id.rightArrowImg);
        }

    }
}
