package app.mapping2

import app.contents.model.ContentItemModel
import app.contents.view.ContentItemView
import mapper.Mapper

class CancelInfoMapper : Mapper<ContentItemModel?, ContentItemView?> {

    override fun map(
        contentItemModel: ContentItemModel?
    ): ContentItemView? {

        // A null model still yields a non-null view whose four fields are all null.
        return  ContentItemView(
            contentItemModel?.contentId,
            contentItemModel?.contentTitle,
            contentItemModel?.contentSubTitle,
            contentItemModel?.contentUrl
        )
    }

}
