/*
 * Concrete dated group of premium items, identical to OutboundPremiumModel except for its type.
 */
package app.premium.services

class ReturnPremiumModel(date: String?, itemPremiumViewModelList: List<PremiumItemViewModel>?) :
    PremiumDateViewModel(date, itemPremiumViewModelList)
