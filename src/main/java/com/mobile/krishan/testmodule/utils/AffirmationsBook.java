/*
 * Keeps two fixed pools of affirmation sentences and hands them out in random order. Both public
 * methods go through shuffleCollection, which replaces mAffirmationList with a freshly shuffled
 * copy of the chosen pool. getAffirmationsList returns that field itself. dailyMoneyAffirmation
 * reshuffles the money pool and takes its first element. Because each shuffle points the field at
 * a new list, a list a caller got earlier keeps its old contents and order after later calls.
 */
package com.mobile.krishan.testmodule.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class AffirmationsBook {
    String lastAffirmation = "";
    String defaultString =  "You create your own universe as you go along.";
    /**
     * Replaced rather than cleared on each shuffle of a known type. For any other type it keeps
     * what the last call left, which is an empty list on a new instance.
     */
    ArrayList<String> mAffirmationList = new ArrayList<>();

    private String[] MoneyAffirmations = {
            "I am becoming richer day by day.",
            "I am worthy of a wealthy and prosperous life.",
            "I am a magnet for money and wealth.",
            "I am becoming more prosperous day by day.",
            "It is my destiny to become rich and wealthy.",
            "My financial status is flourishing.",
            "I excel at accumulating money and wealth in my life.",
            "I am in perfect alignment with the energy of wealth, abundance, and prosperity.",
            "My finances are improving much more I could have ever dreamed.",
            "I can handle massive success with grace and elegance.",
            "I am the master of my wealth and investments.",
            "All my investments are flourishing.",
            "I attract wealth into my life with every action I take.",
            "All my steps are followed by an elevation in my wealth and prosperity.",
            "I continually attract opportunities for multiplying my wealth.",
            "Money and success are drawn to me.",
            "I was born to become wealthy and successful.",
            "I am eternally grateful for everything I receive from the universe.",
            "I release all the barriers and blockades that are obstructing me from achieving success.",
            "I radiate energy that announces wealth, status, and prosperity to everyone around me.",
            "I can look at my finances without regret or fear.",
            "I am wealthy in more ways than one.",
            "All the money that I spend and donate comes back to me in multitudes.",
            "I am thankful for the abundance I have received and the abundance that I am about to receive.",
            "I am free of resistance and open to new possibilities and opportunities that will enhance my wealth.",
            "I am worthy of everything good in my life. I attract happiness and prosperity.",
            "I am a temptation for the god of wealth and money, and that is why they are eternally drawn towards me.",
            "Money comes to me in expected as well as unexpected and miraculous ways.",
            "I am open to receive wealth in many ways.",
            "I invite all of the world's riches to flow freely through me.",
            "I am becoming more prosperous day by day."
    };

    /**
     * 26 entries. They are reached only through getAffirmationsList with
     * AFFIRMATION_TYPE_RELATIONSHIPS, since dailyMoneyAffirmation always uses the money pool.
     */
    private String[] RelationshipAffirmations = {
            "I respect my partner, and they respect me, as well.",
            "We have built our relationship on the foundation of trust and respect.",
            "I trust my partner and have faith in them.",
            "I know that we can overcome anything together.",
            "I can talk to my partner about anything without being judged.",
            "I am open to any suggestions my partner has.",
            "I can always count on my partner to understand my feelings.",
            "I can always lean on my partner for support and help.",
            "We are going to get through tough times.",
            "My partner gives me strength by loving me, and I shall do the same for them.",
            "We are both lucky to be in a loving and caring relationship.",
            "I am grateful to my partner for always being there for me through both good times and tough times.",
            "I feel safe and protected with my partner.",
            "I love that my relationship is growing stronger, deeper, and more rooted with every day that we spend together.",
            "I enjoy how supportive, romantic, caring, and loving my partner is.",
            "I enjoy being showered with love by my partner.",
            "I enjoy having a partner with whom I can share anything.",
            "I am flexible and patient with my partner.",
            "I focus on the good things in my relationship.",
            "We have a healthy and loving relationship that is secure and full of trust.",
            "I respect my partner's boundaries, and they respect mine, as well.",
            "My partner is very considerate of my feelings, as I am considerate of theirs.",
            "I believe in the strength and vitality of our relationship.",
            "I am continually passing positive vibes to my partner and receiving the same in return.",
            "My partner values me and makes me feel loved and cherished.",
            "My partner prioritizes our relationship, and as do I."
    };


    /**
     * Returns the shared field, not a copy, so the caller sees later changes made through that
     * reference. Example: getAffirmationsList(2) then dailyMoneyAffirmation() points the field at
     * a money list, while the caller's earlier reference still holds the 26 relationship entries.
     */
    public ArrayList<String> getAffirmationsList(int type) {
        shuffleCollection(type);
        return mAffirmationList;
    }


    /**
     * Copies the array into a new ArrayList before shuffling. Arrays.asList alone is a view backed
     * by the array, so shuffling it would reorder MoneyAffirmations or RelationshipAffirmations
     * themselves.
     */
    private void shuffleCollection(int type) {

        // Only the two values 1 and 2 from Constants are matched; any other int leaves
        // mAffirmationList untouched.
        if (type == Constants.AFFIRMATION_TYPE_MONEY) {
            mAffirmationList = new ArrayList<String>(Arrays.asList(MoneyAffirmations)); //Create an ArrayList of Strings.
            // Collections.shuffle without a Random argument uses its own default source, so every
            // call gives a new, unseeded order.
            Collections.shuffle(mAffirmationList);
        } else if (type == Constants.AFFIRMATION_TYPE_RELATIONSHIPS) {
            mAffirmationList = new ArrayList<String>(Arrays.asList(RelationshipAffirmations)); //Create an ArrayList of Strings.
            Collections.shuffle(mAffirmationList);
        }
    }

    /**
     * No earlier pick is remembered when choosing, so consecutive calls can repeat. For a sentence
     * that appears once, the next call returns it again with chance 1/31. It also replaces
     * mAffirmationList, discarding any relationship order set by getAffirmationsList.
     */
    public String dailyMoneyAffirmation(){
        shuffleCollection(Constants.AFFIRMATION_TYPE_MONEY);
        // The money type always fills the list from MoneyAffirmations, so defaultString is
        // returned only if that array is empty.
        if (mAffirmationList != null && mAffirmationList.size() > 0) {
            // lastAffirmation keeps the most recent pick.
            lastAffirmation = mAffirmationList.get(0);
            return lastAffirmation;
        } else {
            return defaultString;
        }
    }
}
