/*
 * Copies the id, title, subtitle and url of a content item model into a contents view model. A
 * null input still yields a view, with all four fields null.
 */
package app.mapping2

import app.contents.model.ContentLanguageModel as ContentItemModel
import viewmodels.ContentsViewModel as ContentItemView
import mapper.Mapper

class CancelInfoMapper : Mapper<ContentItemModel, ContentItemView> {

    override fun map(
        contentItemModel: ContentItemModel?
    ): ContentItemView? {

        return  ContentItemView(
            contentItemModel?.id,
            contentItemModel?.title,
            contentItemModel?.subTitle,
            contentItemModel?.url
        )
    }

}
