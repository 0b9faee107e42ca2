package com.ixdetra.weigt.License;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixdetra.weigt.R;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * This class is used to view all Licenses added in.
 *
 * Example of xml file:
 * <?xml version="1.0" encoding="utf-8"?>
 * <licenses>
 *      <license type="file" name="test">
 *            //IMPORTANT: Add an extra tab for every line below (to make it look nicer for xml se below)
 *           	 	This is
 *					a
 *					test
 *				Nice?
 *      </license>
 * </licenses>
 */
public class LicenseView extends ScrollView {
   LinearLayout mContainer;

    public LicenseView(Context context) {
        super(context);
        init();
    }

    public LicenseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LicenseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * A ScrollView takes only one direct child, so every license row goes into this vertical
     * container instead.
     */
    private void init() {
        mContainer = new LinearLayout(getContext());
        mContainer.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer);
    }

    /**
     * Parses the xml resource and appends one license_layout row per license, in document order.
     * Calling it again adds rows after the ones already shown.
     */
    public void setLicenses(int id) throws Resources.NotFoundException, XmlPullParserException, IOException {
        List<License> licenses = ParseLicenseXml.Parse(getResources().getXml(id));
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        for (License l : licenses) {
            // The row is inflated without a parent, so its root layout params are dropped and
            // addView gives it the container's defaults.
            View licenseLayout = li.inflate(R.layout.license_layout, null);
            TextView licenseTitle = licenseLayout.findViewById(R.id.license_title);
            TextView licenseName = licenseLayout.findViewById(R.id.license_name);
            TextView licenseText = licenseLayout.findViewById(R.id.license_license);

            licenseName.setText(l.getName());
            licenseText.setText(l.getLicense());
            mContainer.addView(licenseLayout);

        }
    }
}
