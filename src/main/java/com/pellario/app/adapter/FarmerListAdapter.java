/*
 * Binds a list of FarmerModel rows to farmer_list_items views, always showing the number and name
 * and showing four labelled detail lines only when their text is non-empty. Tapping the
 * contact-number line builds a tel: URI from that row's number and places a call directly with
 * ACTION_CALL, but only if CALL_PHONE is already granted; otherwise the tap does nothing. The
 * Activity passed in serves both the permission check and the start of the call, and the list is
 * kept by reference.
 */
package com.pellario.app.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellario.app.R;
import com.pellario.app.modal.FarmerModel;

import java.util.ArrayList;
import java.util.List;

public class FarmerListAdapter extends RecyclerView.Adapter<FarmerListAdapter.MyHolder>
{
    private List<FarmerModel> mFarmerList=new ArrayList<>();
    private Activity mActivity;
    public FarmerListAdapter(Activity activity,List<FarmerModel>mArrayList)
    {
        mActivity=activity;
        mFarmerList=mArrayList;
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.farmer_list_items, parent, false);
        return new MyHolder(itemView);
    }

    /**
     * position is final so the click listener created below can capture it and read the number
     * when tapped.
     */
    @Override
    public void onBindViewHolder(MyHolder holder, final int position)
    {
        FarmerModel model=mFarmerList.get(position);

        holder.farmerNoTV.setText(model.getId());
        holder.farmerTitleTV.setText(model.getName());

        // Each detail getter must return a non-null string, since length() is called on it.
        // Example: a total of "12" shows "Farmers: 12", while an empty total hides the line with
        // GONE so it takes no space in the row.
        if(model.getTotalFarmer().length()>0)
        {
            holder.farmerCountTV.setText("Farmers: "+model.getTotalFarmer());
            holder.farmerCountTV.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.farmerCountTV.setVisibility(View.GONE);

        }

        if(model.getContactPerson().length()>0)
        {
            holder.farmerContactPersonTV.setText("Name: "+model.getContactPerson());
            holder.farmerContactPersonTV.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.farmerContactPersonTV.setVisibility(View.GONE);
        }

        if(model.getContactNumber().length()>0)
        {
            holder.farmerContactNumberTV.setText("Contact: "+model.getContactNumber());
            holder.farmerContactNumberTV.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.farmerContactNumberTV.setVisibility(View.GONE);
        }
        if(model.getCropWorking().length()>0)
        {
            holder.farmerCropWorkingTV.setText("Crops: "+model.getCropWorking());
            holder.farmerCropWorkingTV.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.farmerCropWorkingTV.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, replacing the one left by the holder's previous
        // row, and it reads the number from mFarmerList at click time.
        holder.farmerContactNumberTV.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                String number = "tel:" +  mFarmerList.get(position).getContactNumber();
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse(number));
                // No permission request is made here; CALL_PHONE must have been granted
                // beforehand, because ACTION_CALL dials at once without asking the user.
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
                {
                    mActivity.startActivity(callIntent);
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        return mFarmerList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder
    {
        private TextView farmerNoTV;
        private TextView farmerTitleTV;
        private TextView farmerCountTV;
        private TextView farmerContactPersonTV;
        private TextView farmerContactNumberTV;
        private TextView farmerCropWorkingTV;
        public MyHolder(View itemView)
        {
            super(itemView);
            // The six TextViews are then looked up by id from the inflated row and held for
            // binding.
            ButterKnife.bind(this, itemView);
            farmerNoTV=itemView.findViewById(R.id.farmerNoTV);
            farmerTitleTV=itemView.findViewById(R.id.farmerTitleTV);
            farmerCountTV=itemView.findViewById(R.id.farmerCountTV);
            farmerContactPersonTV=itemView.findViewById(R.id.farmerContactPersonTV);
            farmerContactNumberTV=itemView.findViewById(R.id.farmerContactNumberTV);
            farmerCropWorkingTV=itemView.findViewById(R.id.farmerCropWorkingTV);
        }

    }
}
