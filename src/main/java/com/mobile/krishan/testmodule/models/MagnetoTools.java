/*
 * Serializable tile model that MagnetoToolsAdapter reads for each home tool card.
 */
package com.mobile.krishan.testmodule.models;

import java.io.Serializable;

/**A model class for magneto tool tile.
 */
public class MagnetoTools implements Serializable{

    /**
     * Colour string passed to Color.parseColor, for example "#FF5722".
     */
    private String card_background;
    private String card_title;
    /**
     * Drawable resource name, resolved to an id with getIdentifier; it is not a file path or URL.
     */
    private String card_image;

    public String getCard_background() {
        return card_background;
    }


    public void setCard_background(String card_background) {
        this.card_background = card_background;
    }

    public String getCard_title() {
        return card_title;
    }

    public void setCard_title(String card_title) {
        this.card_title = card_title;
    }

    public String getCard_image() {
        return card_image;
    }

    public void setCard_image(String card_image) {
        this.card_image = card_image;
    }
}
