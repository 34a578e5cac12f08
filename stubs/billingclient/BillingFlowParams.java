/*
 * Part of the billing stand-in (see BillingClientImpl): what a purchase asks the store for.
 */
package billingclient;

import androidx.activity.result.i_2;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    public boolean hasPackageName;
    public String accountId;
    public String profileId;
    public i_2 updateParams;
    public ArrayList skuDetailsList;
    public boolean offerPersonalized;
    public List productDetailsList;
}
