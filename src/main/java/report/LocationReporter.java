/*
 * Sends event and maintenance reports for a location API call through the location library's
 * ReportBuilder and Tracker. A Builder fills in the transaction ID, the package name, that
 * package's version code and the API name, then build wraps the same ReportBuilder. reportSuccess
 * and reportError each set the result or the error code and the cost time before both events are
 * sent; reportSuccess also calls setCallTime after sending.
 */
package report;

import appinfo.PackageUtil;

import com.huawei.hms.location.api.request.BaseLocationReq;
import com.huawei.location.lite.common.report.ReportBuilder;
import com.huawei.location.lite.common.report.Tracker;

public final class LocationReporter {
    private ReportBuilder report;

    public LocationReporter(ReportBuilder reportBuilder) {
        this.report = reportBuilder;
    }

    public final void reportSuccess(String str) {
        this.report.setResult(str);
        this.report.setCostTime();
        Tracker.getInstance().onEvent(this.report);
        Tracker.getInstance().onMaintEvent(this.report);
        this.report.setCallTime();
    }

    public final void reportError(String str) {
        this.report.setErrorCode(str);
        this.report.setCostTime();
        Tracker.getInstance().onEvent(this.report);
        Tracker.getInstance().onMaintEvent(this.report);
    }

    public static final class Builder {

        /**
         * build passes this same instance, so changes made after build still reach the reporter.
         */
        private ReportBuilder report = new ReportBuilder();

        public final LocationReporter build() {
            return new LocationReporter(this.report);
        }

        public final void fillRequest(BaseLocationReq baseLocationReq) {
            // A null request leaves these fields unset, and a report can still be built and sent.
            if (baseLocationReq != null) {
                this.report.setTransactionID(baseLocationReq.getLocTransactionId());
                this.report.setPackage(baseLocationReq.getPackageName());
                this.report.setCpAppVersion(String.valueOf(PackageUtil.getVersionCode(baseLocationReq.getPackageName())));
            }
        }

        public final void setApiName(String str) {
            this.report.setApiName(str);
        }
    }
}
