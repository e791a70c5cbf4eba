/*
 * Serializable wrapper holding the list of tool tiles; the getter returns the stored ArrayList
 * itself, so changes made through it alter this object.
 */
package com.mobile.krishan.testmodule.models;

import java.io.Serializable;
import java.util.ArrayList;

public class MagnetoToolsList implements Serializable {
    private ArrayList<MagnetoTools> homeCards;

    public ArrayList<MagnetoTools> getHomeCards() {
        return homeCards;
    }

    public void setHomeCards(ArrayList<MagnetoTools> homeCards) {
        this.homeCards = homeCards;
    }
}
