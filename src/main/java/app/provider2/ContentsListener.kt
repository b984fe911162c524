/*
 * Callback handed to each contents view holder; its model argument is nullable.
 */
package app.provider2

import viewmodels.ContentsViewModel

interface ContentsListener {
    fun onContentsBound(contentsViewModel: ContentsViewModel?)
}
