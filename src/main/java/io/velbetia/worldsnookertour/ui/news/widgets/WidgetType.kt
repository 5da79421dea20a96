/*
 * Holds the type names of news content widgets as compile-time string constants, one per widget
 * kind, so callers compare against a single spelling.
 */
package io.velbetia.worldsnookertour.ui.news.widgets

/**
 * The class has no instance members; every value lives in the companion object and is read as
 * WidgetType.NAME.
 */
class WidgetType {

    companion object {

        const val CAROUSEL_WIDGET = "NewsCarouselWidget"
        const val CONTACT_WIDGET = "ContactWidget"
        const val GALLERY = "ImageGalleryWidget"
        const val IMAGE = "ImageWidget"
        const val YOUTUBE = "YoutubeWidgetV2"
        const val TEXT_BLOCK = "TextBlockWidget"
        const val DOWNLOAD_FILE_WIDGET = "FileDownloadWidget"
        const val FORM = "FormWidget"
        const val HORIZONTAL_LINE = "HorizontalLineWidget"
        const val SPORCLE_QUIZ = "SporcleWidget"
        const val CTA_WIDGET = "CtaWidget"
        const val FOOTBALL_BASIC_LINEUP = "FootballBasicLineupWidget"
        const val FOOTBALL_BASIC_MATCH_STATS = "FootballBasicMatchStatsWidget"
        const val INSTAGRAM = "InstagramWidget"
        const val THIRD_PARTY_V2 = "ThirdPartyV2Widget"
        const val LIST_WIDGET_V2 = "ListWidgetV2"
        const val VIMEO = "VimeoWidget"
        const val PROMO = "ClubPromoWidget"
        const val RIDDLE = "RiddleWidget"
        /**
         * Several constant names differ from their values, such as this one and TWITTER; the
         * string value, not the constant name, is the widget type text.
         */
        const val STACKER_WIDGET = "NewsCategoryWidget"
        const val FIXTURES = "FixturesListWidget"
        const val LEGACY = "LegacyImportWidget"
        const val PLAYER_OF_THE_MATCH = "PlayerOfTheMatchWidget"
        const val QUOTE = "QuoteWidget"
        const val ALL_FIXTURES = "AllFixturesWidget"
        const val TWITTER = "TweetWidget"
        const val STREAMLINE_EMBED_WIDGET = "StreamlineEmbedWidget"
        const val ACCORDION = "AccordionWidget"
        const val CLUB_TV = "ClubTVWidget"
    }
}
