/*
 * Inflates the share screen and turns any web addresses, email addresses, phone numbers and map
 * addresses in one TextView into tappable links.
 */
package com.team.com.sensor_x_pro;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.team.asusx.sensor_x_pro.R;

public class ShareFragment extends Fragment {

    public static ShareFragment newInstance(){
        return new ShareFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_share,container,false);
        TextView link = (TextView)v.findViewById(R.id.textView19);
        // Linkify scans the text the view holds now, so it must run after inflation has set the
        // layout text; text set later would not be linked.
        Linkify.addLinks(link, Linkify.ALL);
        return v;
    }
}
