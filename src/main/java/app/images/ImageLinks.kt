/*
 * Turns entity fields that hold numeric image ids into ImagePath values by passing a per-kind key
 * string and the id to the client's getImagePath. Each helper first runs the id through
 * nullIfZero, so a missing entity, a null id or 0 all yield null without calling the client. Thumb
 * and full variants, and the two action helpers, read the same id and differ only in the key.
 */
package app.images

import denis.android.norradex.coreapi.cache.ImagePath
import app.backend.ChatApiClient
import app.model.Banner
import app.model.Brand
import app.model.CompanyAction
import app.model.CompanyCategory
import app.model.Gift
import app.model.News

fun ChatApiClient.addressPhotoImage(addressId: Long?): ImagePath? =
        addressId?.nullIfZero()?.let { getImagePath("address_photo", it) }

fun ChatApiClient.addressPhotoThumbImage(addressId: Long?): ImagePath? =
        addressId?.nullIfZero()?.let { getImagePath("address_photo_thumb", it) }

fun ChatApiClient.bannerImage(banner: Banner?): ImagePath? =
        banner?.banner?.nullIfZero()?.let { getImagePath("banner_image", it) }

fun ChatApiClient.brandLogoImage(brand: Brand?): ImagePath? =
        brand?.logo?.nullIfZero()?.let { getImagePath("brand_logo", it) }

fun ChatApiClient.widgetButtonIcon(buttonCategoryId: Long?): ImagePath? =
        buttonCategoryId?.nullIfZero()?.let { getImagePath("widget_button_icon", it) }

fun ChatApiClient.actionBackgroundImage(action: CompanyAction): ImagePath? =
        action.photo?.nullIfZero()?.let { getImagePath("actions_list_bg", it) }

fun ChatApiClient.actionPhotoImage(action: CompanyAction): ImagePath? =
        action.photo?.nullIfZero()?.let { getImagePath("action_photo", it) }

fun ChatApiClient.newsPhotoImage(news: News): ImagePath? =
        news.photo?.nullIfZero()?.let { getImagePath("new_photo", it) }

fun ChatApiClient.giftPhotoImage(gift: Gift): ImagePath? =
        gift.photo?.nullIfZero()?.let { getImagePath("gift_photo", it) }

fun ChatApiClient.giftPhotoThumbImage(gift: Gift): ImagePath? =
        gift.photo?.nullIfZero()?.let { getImagePath("gift_photo_thumb", it) }

fun ChatApiClient.categoryIconImage(category: CompanyCategory): ImagePath? =
        category.icon?.nullIfZero()?.let { getImagePath("category_icon", it) }

fun ChatApiClient.categoryMapIconImage(category: CompanyCategory): ImagePath? =
        category.mapIcon?.nullIfZero()?.let { getImagePath("category_map_icon", it) }

/**
 * Treats 0 as no image: null and 0L both map to null, so 5L stays 5L while 0L ends the ?. chain in
 * the helpers above before getImagePath is reached.
 */
fun Long?.nullIfZero(): Long? = when(this) {
    null, 0L -> null
    else -> this
}
