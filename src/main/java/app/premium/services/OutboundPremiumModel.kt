/*
 * Concrete dated group of premium items that adds nothing to PremiumDateViewModel; only its type
 * tells it apart from ReturnPremiumModel.
 */
package app.premium.services

class OutboundPremiumModel(date: String?, itemPremiumViewModelList: List<PremiumItemViewModel>?) :
    PremiumDateViewModel(date, itemPremiumViewModelList)
