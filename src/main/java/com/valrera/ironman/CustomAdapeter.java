/*
 * Turns a list of RowItem entries into ListView rows, each with an icon, a title and an install
 * button. Each row keeps a view holder in its tag, so child views are looked up by id only when
 * the row is first inflated. Pressing a row's button opens the store details page for that item's
 * package.
 */
package com.valrera.ironman;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class CustomAdapeter extends BaseAdapter {

    Context context;
    ArrayList<RowItem> rowItems;

    public CustomAdapeter(Context context, ArrayList<RowItem>rowItemList) {
        this.context = context;
        // The list is stored as passed in and not copied; getCount, getItem and getView all read
        // it, so its size sets the number of rows.
        this.rowItems = rowItemList;
    }

    @Override
    public int getCount() {
        return rowItems.size();
    }

    @Override
    public Object getItem(int position) {
        return rowItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a row only while the list keeps its
        // order.
        return position;
    }

    /*private view holder class*/
    private class ViewHolder {
        ImageView appimages;
        TextView apptext;
        Button btn_install;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A null convertView means there is no row to recycle, so one is inflated, its children
        // are looked up once and the holder is stored in its tag. Otherwise the holder stored
        // earlier is reused.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.list_adapter, parent,false);
            holder.appimages = convertView.findViewById(R.id.btn_app_icon);
            holder.apptext = convertView.findViewById(R.id.txt_app_name);
            holder.btn_install=convertView.findViewById(R.id.btn_install);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        holder.appimages.setImageResource(rowItems.get(position).getAppimage());
        holder.apptext.setText(rowItems.get(position).getApptext());
        // The listener is set again on every bind because a recycled row may have shown another
        // position. The captured final position then selects this row's package.
        holder.btn_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pachageInfo=rowItems.get(position).getPackageName();
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pachageInfo));
                // NO_HISTORY keeps the store screen out of the back stack, and NEW_TASK lets the
                // start work from a context that is not an activity.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                context.startActivity(marketIntent);
            }
        });
        return convertView;
    }
}
