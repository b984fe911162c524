/*
 * Holds either a card or a token: each constructor sets one and leaves the other null.
 */
package com.jalrilix.sdk.client.android.model

class CardSource {

    var card: Card? = null
        private set

    var token: String? = null
        private set

    constructor(card: Card) {
        this.card = card
    }

    constructor(token: String) {
        this.token = token
    }
}
