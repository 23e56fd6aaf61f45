package com.nlbn.ads.util;

/**
 * Wrapper for Adjust attribution data.
 */
public class AdjustAttribution {

    /**
     * Tracker token identifying the campaign
     */
    public String trackerToken;

    /**
     * Tracker name
     */
    public String trackerName;

    /**
     * Network that attributed the install
     */
    public String network;

    /**
     * Campaign name
     */
    public String campaign;

    /**
     * Ad group name
     */
    public String adgroup;

    /**
     * Creative name
     */
    public String creative;

    /**
     * Click label
     */
    public String clickLabel;

    /**
     * Cost type
     */
    public String costType;

    /**
     * Cost amount
     */
    public Double costAmount;

    /**
     * Cost currency
     */
    public String costCurrency;

    /**
     * Ad ID
     */
    public String adid;

    /**
     * Facebook Install Referrer
     */
    public String fbInstallReferrer;

    /**
     * Gets the tracker token.
     *
     * @return Tracker token
     */
    public String getTrackerToken() {
        // Every getter returns the public field directly. An unset field yields null.
        return trackerToken;
    }

    /**
     * Gets the tracker name.
     *
     * @return Tracker name
     */
    public String getTrackerName() {
        return trackerName;
    }


    /**
     * Gets the network name.
     *
     * @return Network name
     */
    public String getNetwork() {
        return network;
    }

    /**
     * Gets the campaign name.
     *
     * @return Campaign name
     */
    public String getCampaign() {
        return campaign;
    }

    /**
     * Gets the ad group name.
     *
     * @return Ad group name
     */
    public String getAdgroup() {
        return adgroup;
    }

    /**
     * Gets the creative name.
     *
     * @return Creative name
     */
    public String getCreative() {
        return creative;
    }

    /**
     * Gets the click label.
     *
     * @return Click label
     */
    public String getClickLabel() {
        return clickLabel;
    }

    /**
     * Gets the cost type.
     *
     * @return Cost type
     */
    public String getCostType() {
        return costType;
    }

    /**
     * Gets the cost amount.
     *
     * @return Cost amount
     */
    public Double getCostAmount() {
        // This is a boxed Double that stays null until set. Unboxing it into a double without a
        // null check throws a NullPointerException.
        return costAmount;
    }

    /**
     * Gets the cost currency.
     *
     * @return Cost currency
     */
    public String getCostCurrency() {
        return costCurrency;
    }

    /**
     * Gets the Ad ID.
     *
     * @return Ad ID
     */
    public String getAdid() {
        return adid;
    }

    /**
     * Gets the Facebook Install Referrer.
     *
     * @return Facebook Install Referrer
     */
    public String getFbInstallReferrer() {
        return fbInstallReferrer;
    }

    // Setters

    public void setTrackerToken(String trackerToken) {
        // The setters store values as given, with no null, empty or format checks. The fields are
        // public, so they can also be changed without going through these methods.
        this.trackerToken = trackerToken;
    }

    public void setTrackerName(String trackerName) {
        this.trackerName = trackerName;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setAdgroup(String adgroup) {
        this.adgroup = adgroup;
    }

    public void setCreative(String creative) {
        this.creative = creative;
    }

    public void setClickLabel(String clickLabel) {
        this.clickLabel = clickLabel;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    /**
     * Null is accepted here and means no cost amount. No range or sign check is made.
     */
    public void setCostAmount(Double costAmount) {
        this.costAmount = costAmount;
    }

    public void setCostCurrency(String costCurrency) {
        this.costCurrency = costCurrency;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    /**
     * Like the other setters, this overwrites any earlier value with no merge step.
     */
    public void setFbInstallReferrer(String fbInstallReferrer) {
        this.fbInstallReferrer = fbInstallReferrer;
    }
}
