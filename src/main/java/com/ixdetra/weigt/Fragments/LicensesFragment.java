/*
 * Builds a LicenseView from the licenses XML resource and returns it as the whole screen. A parse
 * or read failure is not caught here and stops the view from being created.
 */
package com.ixdetra.weigt.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdetra.weigt.License.LicenseView;
import com.ixdetra.weigt.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Shows the licenses listed in res/xml/licenses.xml.
 */
public class LicensesFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.Licenses);
        LicenseView licenseView = new LicenseView(getActivity());
        try {
            // The parser's checked exceptions are rethrown unchecked, so a broken licenses
            // resource crashes the screen instead of showing it empty.
            licenseView.setLicenses(R.xml.licenses);
        } catch (XmlPullParserException | IOException e) {
            throw new RuntimeException(e);
        }
        return licenseView;
    }
}
