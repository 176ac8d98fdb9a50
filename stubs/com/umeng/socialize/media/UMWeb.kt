// Stand-in for the Umeng share SDK (com.umeng.socialize), written from this app's callers:
// a web link to share with its title, thumbnail and description (kept, not sent anywhere).
package com.umeng.socialize.media

class UMWeb(val url: String) {
    private var title: String? = null
    private var thumb: UMImage? = null
    private var description: String? = null

    fun setTitle(title: String) {
        this.title = title
    }

    fun setThumb(thumb: UMImage) {
        this.thumb = thumb
    }

    fun setDescription(description: String) {
        this.description = description
    }

    override fun toString(): String = "UMWeb(url=$url, title=$title, description=$description)"
}
