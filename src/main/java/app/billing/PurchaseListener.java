/*
 * Reacts to purchase and setup callbacks for a BillingManager and, on request, builds and launches
 * a purchase flow for the first SkuDetails it receives. onPurchasesUpdated branches on the mode
 * fixed at construction. Mode 0 scans purchases for BillingManager.skuId and sets the premium flag
 * from the first matching purchase state. Any other mode hands non-empty lists to handlePurchases.
 * launchBillingFlow checks the details, fills a BillingFlowParams, tests the client's connection
 * and feature flags, builds a request Bundle, submits a task with a 5000 ms timeout and starts
 * ProxyBillingActivity with the returned PendingIntent; almost every failure after the details
 * check is logged as an event and passed to the client's deliverResult instead of being thrown.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.i_2;
import androidx.appcompat.widget.y;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzak;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import billingclient.BillingClientImpl;
import billingclient.BillingFlowParams;
import billingclient.BillingResult;
import billingclient.BillingResults;
import billingclient.BuyIntentTask;
import billingclient.ConnectionState;
import billingclient.PurchasesUpdatedListener;
import billingclient.SubscriptionTask;

import events.BillingEventFactory;

/**
 * One instance serves one role, chosen by mode; both fields are final, so neither the role nor the
 * manager it reports to can change after construction.
 */
public final class PurchaseListener implements PurchasesUpdatedListener {
    /**
     * 0 selects the subscription status check in onPurchasesUpdated; every other value, 1
     * included, selects purchase handling.
     */
    public final int mode;
    public final BillingManager manager;

    @Override
	public final void onPurchasesUpdated(BillingResult billingResult, List list) {
		BillingManager billingManager = manager;
		switch (mode) {
			case 0:
				billingManager.getClass();
				// A non-zero response code or a null list ends the check without touching the
				// premium flag, so the previous premium state is kept.
				if (billingResult.responseCode != 0 || list == null) {
					Log.v("billingmanager", "Status ---> Failed to check subscription cancellation");
					return;
				}

				// Walks the purchases in order and stops at the first one whose b() contains skuId
				// and whose a() is 0, 2 or 1. A matching purchase with any other a() value is
				// passed over, and if nothing matches, premium is left as it was.
				Iterator it = list.iterator();
				while (true) {
					if (!it.hasNext()) {
						break;
					}

					Purchase purchase = (Purchase) it.next();
					// An a() of 0 clears premium and tells the user the feature is a one-time
					// payment; the log labels this state as canceled.
					if (purchase.b().contains(BillingManager.skuId) && purchase.a() == 0) {
						billingManager.setPremium(false);
						billingManager.showMessage("No subscription! just one time payment for a lifetime of upgraded feature");

						Context context = billingManager.context;
						Toast.makeText(context.getApplicationContext(), "Subscription canceled", Toast.LENGTH_SHORT).show();
						Log.v("billingmanager", "Status ---> UNSPECIFIED_STATE aka canceled");
						break;
					} else if (purchase.b().contains(BillingManager.skuId) && purchase.a() == 2) {
						billingManager.showMessage("Purchase is Pending. Please complete Transaction");
						billingManager.setPremium(false);

						Context context = billingManager.context;
						Toast.makeText(context.getApplicationContext(), "Subscription Pending", Toast.LENGTH_SHORT).show();
						Log.v("billingmanager", "Status ---> PENDING");
						break;
					} else if (purchase.b().contains(BillingManager.skuId) && purchase.a() == 1) {
						Log.v("billingmanager", "Status ---> PURCHASED");
						billingManager.setPremium(true);
						break;
					}
				}
				break;
			case 1:
			default:
				// Null or empty lists are ignored, so handlePurchases only ever receives at least
				// one purchase.
				if (list != null && list.size() > 0) {
					billingManager.handlePurchases(list);
				}
		}
	}

	/**
	 * Only a zero response code grants premium, and the activity is recreated right after so its
	 * screen is rebuilt with the new flag; any other code leaves both untouched.
	 */
	public final void onSetupFinished(BillingResult billingResult) {
		BillingManager billingManager = manager;
		billingManager.getClass();
		if (billingResult.responseCode == 0) {
			billingManager.setPremium(true);
			billingManager.activity.recreate();
		}
	}

	/**
	 * Only the first entry of arrayList is used, so a result holding several SkuDetails still
	 * starts a flow for one item. A non-zero response code returns without any message, and a null
	 * or empty list only shows a toast naming skuId.
	 */
	public final void launchBillingFlow(BillingResult billingResult, ArrayList arrayList) {
		BillingManager billingManager = manager;
		billingManager.getClass();
		if (billingResult.responseCode == 0) {
			if (arrayList == null || arrayList.size() <= 0) {
				Toast.makeText(billingManager.context.getApplicationContext(), "Item not Found " + BillingManager.skuId, Toast.LENGTH_SHORT).show();
			} else {
				ArrayList detailsList = new ArrayList();
				detailsList.add((SkuDetails) arrayList.get(0));
				// XOR with true negates isEmpty; since one item was just added, hasDetails is true
				// at this point.
				boolean hasDetails = detailsList.isEmpty() ^ true;
				if (!hasDetails) {
					throw new IllegalArgumentException("Details of the products must be provided.");
				}
				if (hasDetails) {
					if (!detailsList.contains(null)) {
						// The same-type and same-package rules only apply to more than one entry.
						// A play_pass_subs first entry exempts the whole list, and any other
						// play_pass_subs entry is exempt on its own.
						if (detailsList.size() > 1) {
							SkuDetails first = (SkuDetails) detailsList.get(0);
							String firstType = first.a();
							boolean isPlayPass = "play_pass_subs".equals(firstType);
							int size = detailsList.size();

							for (int i = 0; i < size; ++i) {
								SkuDetails other = (SkuDetails) detailsList.get(i);
								if (!isPlayPass && !"play_pass_subs".equals(other.a()) && !firstType.equals(other.a())) {
									throw new IllegalArgumentException("SKUs should have the same type.");
								}
							}

							String packageName = first.b.optString("packageName");
							size = detailsList.size();

							for (int i = 0; i < size; ++i) {
								SkuDetails other = (SkuDetails) detailsList.get(i);
								if (!isPlayPass && !"play_pass_subs".equals(other.a()) && !packageName.equals(other.b.optString("packageName"))) {
									throw new IllegalArgumentException("All SKUs must have the same package name.");
								}
							}
						}

						BillingFlowParams billingFlowParams = new BillingFlowParams();
						// True only when the first entry's JSON carries a non-empty packageName;
						// it later counts as an extra parameter that the client must support.
						billingFlowParams.hasPackageName = hasDetails && !((SkuDetails) detailsList.get(0)).b.optString("packageName").isEmpty();
						billingFlowParams.accountId = null;
						billingFlowParams.profileId = null;
						boolean hasOldSku = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
						boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
						if (hasOldSku && hasExternalTransactionId) {
							throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
						}

						// Every update field is cleared: no old purchase token, zero in both mode
						// fields and no original transaction id. As a result, the bundle below
						// gets no prorationMode, oldSkuPurchaseToken or
						// originalExternalTransactionId key.
						i_2 prorationParams = new i_2(0);
						prorationParams.c = null;
						prorationParams.a = 0;
						prorationParams.b = 0;
						prorationParams.d = null;

						billingFlowParams.updateParams = prorationParams;
						billingFlowParams.skuDetailsList = new ArrayList(detailsList);
						billingFlowParams.offerPersonalized = false;
						billingFlowParams.productDetailsList = zzaf.zzk();

						BillingClientImpl billingClient = billingManager.billingClient;
						Activity activity = billingManager.activity;

						flow: {
							// A missing connection or purchases listener is only logged; unlike
							// the checks that follow, no result is delivered.
							if (billingClient.connection == null || ((ConnectionState) billingClient.connection.state).listener == null) {
								billingClient.logger.F(BillingEventFactory.newFailureEvent(12, 2, BillingResults.missingListener));
								break flow;
							}

							// When the client is not ready, the disconnected result is logged and
							// delivered, and no task is submitted.
							if (!billingClient.isReady()) {
								y logger = billingClient.logger;
								BillingResult disconnected = BillingResults.serviceDisconnected;
								logger.F(BillingEventFactory.newFailureEvent(2, 2, disconnected));
								billingClient.deliverResult(disconnected);
								break flow;
							}

							ArrayList skuDetailsList = new ArrayList();
							skuDetailsList.addAll(billingFlowParams.skuDetailsList);
							List list = billingFlowParams.productDetailsList;
							// skuDetails, taken from skuDetailsList, supplies the productId and
							// type that name the item for the task; the getClass call throws a
							// NullPointerException if it is null.
							SkuDetails skuDetails = (SkuDetails) zzak.zza(skuDetailsList, null);
							android.support.v4.media.session.a_2.w(zzak.zza(list, null));
							skuDetails.getClass();
							String productId = skuDetails.b.optString("productId");
							String skuType = skuDetails.a();
							// A subs item is refused when the client lacks subscription support;
							// other types pass this check.
							if (skuType.equals("subs") && !billingClient.supportsSubscriptions) {
								zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
								y logger = billingClient.logger;
								BillingResult notSupported = BillingResults.subscriptionsNotSupported;
								logger.F(BillingEventFactory.newFailureEvent(9, 2, notSupported));
								billingClient.deliverResult(notSupported);
								break flow;
							}
							boolean hasAccountId = billingFlowParams.accountId != null;
							boolean hasProfileId = billingFlowParams.profileId != null;
							boolean hasOriginalTransactionId = billingFlowParams.updateParams.d != null;
							boolean hasFallbackProrationMode = billingFlowParams.updateParams.a != 0;
							boolean hasProrationMode = billingFlowParams.updateParams.b != 0;
							boolean hasPackageName = billingFlowParams.hasPackageName;
							boolean offerPersonalized = billingFlowParams.offerPersonalized;

							// Any one of these seven settings needs extra-param support. With the
							// values set above, only hasPackageName can be true, so a details
							// entry carrying a packageName fails here on a client without that
							// support.
							if ((hasAccountId || hasProfileId || hasOriginalTransactionId || hasFallbackProrationMode || hasProrationMode || hasPackageName || offerPersonalized) && !billingClient.supportsExtraParams) {
								zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
								y logger = billingClient.logger;
								BillingResult notSupported = BillingResults.extraParamsNotSupported;
								logger.F(BillingEventFactory.newFailureEvent(18, 2, notSupported));
								billingClient.deliverResult(notSupported);
								break flow;
							}

							// More than one SKU needs multi-item support.
							if (skuDetailsList.size() > 1 && !billingClient.supportsMultiItem) {
								zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
								y logger = billingClient.logger;
								BillingResult notSupported = BillingResults.multiItemNotSupported;
								logger.F(BillingEventFactory.newFailureEvent(19, 2, notSupported));
								billingClient.deliverResult(notSupported);
								break flow;
							}

							// A non-empty product details list needs product-details support.
							if (!list.isEmpty() && !billingClient.supportsProductDetails) {
								zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.");
								y logger = billingClient.logger;
								BillingResult notSupported = BillingResults.productDetailsNotSupported;
								logger.F(BillingEventFactory.newFailureEvent(20, 2, notSupported));
								billingClient.deliverResult(notSupported);
								break flow;
							}

							int apiVersion;
							Future future;
							int failureEventType;
							// With extra-param support, the request goes through BuyIntentTask
							// with a full Bundle. Without it, SubscriptionTask gets only productId
							// and type. failureEventType records which path was taken for the
							// failure log below.
							if (billingClient.supportsExtraParams) {
								boolean pendingPurchases = billingClient.pendingPurchasesEnabled;
								boolean alternativeBilling = billingClient.alternativeBillingEnabled;
								String libraryVersion = billingClient.libraryVersion;
								Bundle bundle = new Bundle();
								bundle.putString("playBillingLibraryVersion", libraryVersion);
								i_2 updateParams = billingFlowParams.updateParams;
								// The b field takes precedence: a non-zero b is sent as
								// prorationMode, otherwise a non-zero a is sent, and when both are
								// zero the key is left out.
								int prorationMode = updateParams.b;
								if (prorationMode != 0) {
									bundle.putInt("prorationMode", prorationMode);
								} else {
									prorationMode = updateParams.a;
									if (prorationMode != 0) {
										bundle.putInt("prorationMode", prorationMode);
									}
								}

								if (!TextUtils.isEmpty(billingFlowParams.accountId)) {
									bundle.putString("accountId", billingFlowParams.accountId);
								}

								if (!TextUtils.isEmpty(billingFlowParams.profileId)) {
									bundle.putString("obfuscatedProfileId", billingFlowParams.profileId);
								}

								if (billingFlowParams.offerPersonalized) {
									bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
								}

								if (!TextUtils.isEmpty(null)) {
									bundle.putStringArrayList("skusToReplace", new ArrayList(Arrays.asList((Object[]) (new String[]{null}))));
								}

								if (!TextUtils.isEmpty((String) billingFlowParams.updateParams.c)) {
									bundle.putString("oldSkuPurchaseToken", (String) billingFlowParams.updateParams.c);
								}

								if (!TextUtils.isEmpty(null)) {
									bundle.putString("oldSkuPurchaseId", null);
								}

								if (!TextUtils.isEmpty((String) billingFlowParams.updateParams.d)) {
									bundle.putString("originalExternalTransactionId", (String) billingFlowParams.updateParams.d);
								}

								if (!TextUtils.isEmpty(null)) {
									bundle.putString("paymentsPurchaseParams", null);
								}

								if (pendingPurchases) {
									bundle.putBoolean("enablePendingPurchases", true);
								}

								if (alternativeBilling) {
									bundle.putBoolean("enableAlternativeBilling", true);
								}

								// SkuDetails drive the bundle whenever the SKU list is non-empty;
								// product details are used only when it is empty.
								if (!skuDetailsList.isEmpty()) {
									ArrayList detailsTokens = new ArrayList();
									ArrayList offerIdTokens = new ArrayList();
									ArrayList offerIds = new ArrayList();
									ArrayList offerTypes = new ArrayList();
									ArrayList serializedDocids = new ArrayList();
									boolean skuOfferIdTokenPopulated = false;
									boolean skuOfferIdPopulated = false;
									boolean skuOfferTypePopulated = false;
									boolean skuSerializedDocidPopulated = false;
									// The four offer and docid lists stay index-aligned with
									// skuDetailsList because every entry adds one value to each,
									// blanks and zeros included; the populated flags then decide
									// whether a list is sent at all. Example: for two SKUs where
									// only the second has offer_id, SKU_OFFER_ID_LIST holds a
									// blank followed by that id.
									Iterator it = skuDetailsList.iterator();
									while (it.hasNext()) {
										SkuDetails details = (SkuDetails) it.next();
										if (!details.b.optString("skuDetailsToken").isEmpty()) {
											detailsTokens.add(details.b.optString("skuDetailsToken"));
										}

										JSONObject json = details.b;
										String offerIdToken = json.optString("offerIdToken");
										// Falls back to the offer_id_token key when offerIdToken
										// is blank.
										if (offerIdToken.isEmpty()) {
											offerIdToken = details.b.optString("offer_id_token");
										}

										String offerId = details.b.optString("offer_id");
										int offerType = details.b.optInt("offer_type");
										String serializedDocid = details.b.optString("serializedDocid");
										offerIdTokens.add(offerIdToken);
										skuOfferIdTokenPopulated |= !TextUtils.isEmpty(offerIdToken) ? true : false;
										offerIds.add(offerId);
										skuOfferIdPopulated |= !TextUtils.isEmpty(offerId) ? true : false;
										offerTypes.add(offerType);
										skuOfferTypePopulated |= offerType != 0 ? true : false;
										skuSerializedDocidPopulated |= !TextUtils.isEmpty(serializedDocid) ? true : false;
										serializedDocids.add(serializedDocid);
									}

									// Unlike the lists above, skuDetailsTokens keeps only
									// non-blank tokens, so its positions need not match the SKU
									// order.
									if (!detailsTokens.isEmpty()) {
										bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
									}

									if (skuOfferIdTokenPopulated) {
										bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
									}

									if (skuOfferIdPopulated) {
										bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
									}

									if (skuOfferTypePopulated) {
										bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
									}

									if (skuSerializedDocidPopulated) {
										bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
									}

									// The first SKU travels separately as productId, so only
									// entries from index 1 onward go into additionalSkus, with
									// their types at matching positions; for three SKUs, both
									// lists hold two items.
									if (skuDetailsList.size() > 1) {
										ArrayList additionalSkus = new ArrayList(skuDetailsList.size() - 1);
										ArrayList additionalSkuTypes = new ArrayList(skuDetailsList.size() - 1);

										for (int i = 1; i < skuDetailsList.size(); ++i) {
											additionalSkus.add(((SkuDetails) skuDetailsList.get(i)).b.optString("productId"));
											additionalSkuTypes.add(((SkuDetails) skuDetailsList.get(i)).a());
										}

										bundle.putStringArrayList("additionalSkus", additionalSkus);
										bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
									}
								} else {
									ArrayList additionalProducts = new ArrayList(list.size() - 1);
									ArrayList additionalProductTypes = new ArrayList(list.size() - 1);
									ArrayList detailsTokens = new ArrayList();
									ArrayList offerIdTokens = new ArrayList();
									ArrayList serializedDocids = new ArrayList();
									if (list.size() > 0) {
										android.support.v4.media.session.a_2.w(list.get(0));
										throw null;
									}

									// The offer id token key is put even when the list is empty,
									// so the offer-id-token support check below always applies on
									// this path.
									bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
									if (!detailsTokens.isEmpty()) {
										bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
									}

									if (!serializedDocids.isEmpty()) {
										bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
									}

									if (!additionalProducts.isEmpty()) {
										bundle.putStringArrayList("additionalSkus", additionalProducts);
										bundle.putStringArrayList("additionalSkuTypes", additionalProductTypes);
									}
								}

								// The bundle is inspected only after it is built, so an offer id
								// token list from either branch fails on a client without
								// offer-id-token support.
								if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.supportsOfferIdToken) {
									y logger = billingClient.logger;
									BillingResult notSupported = BillingResults.offerIdTokenNotSupported;
									logger.F(BillingEventFactory.newFailureEvent(21, 2, notSupported));
									billingClient.deliverResult(notSupported);
									break flow;
								}

								boolean hasSkuPackageName = false;
								// hasSkuPackageName feeds the api version choice below.
								if (!TextUtils.isEmpty(skuDetails.b.optString("packageName"))) {
									bundle.putString("skuPackageName", skuDetails.b.optString("packageName"));
									hasSkuPackageName = true;
								}

								if (!TextUtils.isEmpty(null)) {
									bundle.putString("accountName", null);
								}

								// When the launching activity was started with a PROXY_PACKAGE
								// extra, that package and its versionName are forwarded; if the
								// package is not installed, a fixed string is sent instead of
								// failing the launch. A null intent is only logged.
								Intent intent = activity.getIntent();
								if (intent == null) {
									zzb.zzk("BillingClient", "Activity's intent is null.");
								} else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
									String proxyPackageName = intent.getStringExtra("PROXY_PACKAGE");
									bundle.putString("proxyPackage", proxyPackageName);

									try {
										bundle.putString("proxyPackageVersion", billingClient.context.getPackageManager().getPackageInfo(proxyPackageName, 0).versionName);
									} catch (PackageManager.NameNotFoundException e) {
										bundle.putString("proxyPackageVersion", "package not found");
									}
								}

								// The checks run in order and the first match wins: product
								// details give 17, a supported package name gives 15, pending
								// purchases give 9, and anything else gives 6. Example: with no
								// product details and a packageName present and supported, the
								// result is 15 even if pending purchases are on.
								if (billingClient.supportsProductDetails && !list.isEmpty()) {
									apiVersion = 17;
								} else if (billingClient.supportsSkuPackageName && hasSkuPackageName) {
									apiVersion = 15;
								} else if (billingClient.pendingPurchasesEnabled) {
									apiVersion = 9;
								} else {
									apiVersion = 6;
								}

								// Submitted with a 5000 ms timeout on the client's handler; a null
								// future is treated below as a disconnect.
								future = billingClient.submit(new BuyIntentTask(billingClient, apiVersion, productId, skuType, billingFlowParams, bundle), 5000L, null, billingClient.handler);
								failureEventType = 78;
							} else {
								future = billingClient.submit(new SubscriptionTask(billingClient, productId, skuType, 0), 5000L, null, billingClient.handler);
								failureEventType = 80;
							}

							try {
								if (future == null) {
									y logger = billingClient.logger;
									BillingResult disconnected = BillingResults.serviceDisconnected;
									logger.F(BillingEventFactory.newFailureEvent(25, 2, disconnected));
									billingClient.deliverResult(disconnected);
									break flow;
								}
								// The wait is also bounded at 5000 ms. A timeout or cancellation
								// yields the timeout result, and any other exception, including
								// one from the task, yields the disconnected result.
								Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
								int responseCode = zzb.zzb(bundle, "BillingClient");
								String debugMessage = zzb.zzg(bundle, "BillingClient");
								if (responseCode != 0) {
									zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode);
									BillingResult billingResult2 = BillingResults.fromResponse(responseCode, debugMessage);
									y logger = billingClient.logger;
									int eventType;
									// A non-null bundle with a non-zero code logs event type 23;
									// otherwise the path-specific failureEventType is logged.
									if (bundle != null) {
										eventType = 23;
									} else {
										eventType = failureEventType;
									}

									logger.F(BillingEventFactory.newFailureEvent(eventType, 2, billingResult2));
									billingClient.deliverResult(billingResult2);
									break flow;
								}
								// On success, the PendingIntent stored under BUY_INTENT is wrapped
								// in an intent for ProxyBillingActivity and started from the
								// caller's activity.
								Intent intent = new Intent(activity, ProxyBillingActivity.class);
								intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
								activity.startActivity(intent);
							} catch (TimeoutException | CancellationException e2) {
								zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e2);
								y logger = billingClient.logger;
								BillingResult timeoutError = BillingResults.timeout;
								logger.F(BillingEventFactory.newFailureEvent(4, 2, timeoutError));
								billingClient.deliverResult(timeoutError);
								break flow;
							} catch (Exception e2) {
								zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e2);
								y logger = billingClient.logger;
								BillingResult disconnected = BillingResults.serviceDisconnected;
								logger.F(BillingEventFactory.newFailureEvent(5, 2, disconnected));
								billingClient.deliverResult(disconnected);
								break flow;
							}
						}
						// Reached whenever the labeled block ends, by break or normally, so the
						// parameters are logged as JSON both on success and after every handled
						// failure.
						Log.v("BillingACTIVITY", "BillingFlowParams: " + (new Gson().toJson(billingFlowParams)));
					} else {
						// A null first entry ends the launch with an exception before any client
						// check runs.
						throw new IllegalArgumentException("SKU cannot be null.");
					}
				} else {
					throw null;
				}
			}
		}
	}

    /**
     * mode is stored as given; any value other than 0 behaves like 1 in onPurchasesUpdated.
     */
    public PurchaseListener(BillingManager manager, int mode) {
		this.mode = mode;
        this.manager = manager;
    }
}
