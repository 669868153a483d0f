/*
 * Bridges download progress to a static presenter hook: each progress report for one icon is
 * forwarded, along with the icon and name captured at creation, to
 * MainTabPageActivityPresenter.updateIconLocalPath.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.AttitudeIcon;

final class AttitudeIconProgressListener implements DataClient.ProgressListener {
    private final AttitudeIcon icon;
    private final String name;

    private AttitudeIconProgressListener(AttitudeIcon icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public static DataClient.ProgressListener create(AttitudeIcon icon, String name) {
        return new AttitudeIconProgressListener(icon, name);
    }

    @Override
    public void progress(final int percent) {
        MainTabPageActivityPresenter.updateIconLocalPath(icon, name, percent);
    }
}
