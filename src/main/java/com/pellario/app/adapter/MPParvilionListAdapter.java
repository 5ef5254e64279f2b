/*
 * Adapts a list of ParticipatModel entries to participate_list_items rows, showing each entry's
 * id, organisation name, industry type and a logo image. Rows have no click handling or
 * conditional visibility, so binding is a straight copy of four model fields into the holder's
 * views. The list is kept by reference from the constructor, so its size drives getItemCount
 * directly.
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
import com.pellario.app.modal.ParticipatModel;

import java.util.ArrayList;
import java.util.List;

public class MPParvilionListAdapter  extends RecyclerView.Adapter<MPParvilionListAdapter.MyHolder>
{
   private List<ParticipatModel> mParticipateList=new ArrayList<>();
    private Activity mActivity;
    public MPParvilionListAdapter(Activity activity,List<ParticipatModel>mArrayList)
    {
        mActivity=activity;
        mParticipateList=mArrayList;

    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.participate_list_items, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position)
    {
        // RecyclerView passes positions from 0 to getItemCount() minus one, and getItemCount reads
        // this same list, so the get stays in range while the list is unchanged.
        ParticipatModel model=mParticipateList.get(position);

        holder.participateNoTV.setText(model.getId());
        holder.participateTitleTV.setText(model.getOrganizationName());
        holder.participateDescriptionTV.setText(model.getIndustryType());
        // getImage() goes to setImageResource, so it must be a drawable resource id of this app
        // rather than a URL or path.
        holder.participateLogoImg.setImageResource(model.getImage());

    }

    @Override
    public int getItemCount() {
        return mParticipateList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder
    {

        private RelativeLayout participateLayout;
        private TextView participateTitleTV;
        private TextView participateNoTV;
        private TextView participateDescriptionTV;
        private ImageView participateLogoImg;
        public MyHolder(View itemView)
        {
            super(itemView);
            // The views are then looked up by id from the inflated row and stored for reuse on
            // every later bind.
            ButterKnife.bind(this, itemView);
            participateLayout=itemView.findViewById(R.id.participateLayout);
            participateNoTV=itemView.findViewById(R.id.participateNoTV);
            participateTitleTV=itemView.findViewById(R.id.participateTitleTV);
            participateDescriptionTV=itemView.findViewById(R.id.participateDescriptionTV);
            participateLogoImg=itemView.findViewById(R.id.participateLogoImg);
        }

    }
}
