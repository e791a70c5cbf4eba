/*
 * Builds the list of seven daily practices from three parallel arrays. Index i of titles,
 * descriptions and actions together forms one DailyPracticeModel. setDailyPracticeList walks the
 * titles, copies each triple into a new model, appends it to mList and returns mList itself.
 */
package com.mobile.krishan.testmodule.utils;

import com.mobile.krishan.testmodule.models.DailyPracticeModel;

import java.util.ArrayList;

public class DailyPracticeBookNew {
    /**
     * Never cleared. Calling setDailyPracticeList twice on one instance gives 14 entries, each
     * practice twice, and both calls return the same list object.
     */
    ArrayList<DailyPracticeModel> mList = new ArrayList<>();

    /**
     * Its length drives the loop. A title added without a matching description and action throws
     * ArrayIndexOutOfBoundsException at descriptions[i].
     */
    String[] titles = {"Set Goals",
            "Wall of Gratitude",
            "New brick to Wall of Gratitude",
            "The Power of Motivation",
            "The awesome existing wealth",
            "The power of but",
            "Happy Health"};

    /**
     * Order must follow titles. The texts name practices by position ("second practice", "do
     * practice 2 in the morning"), so reordering or inserting entries makes those references
     * wrong.
     */
    String[] descriptions = {"Life Without Goals Is Like a Race Without a Finish Line. The first step to anything is knowing what you want to achieve or as many call it as Goals.  These goals help us determine the level of success that we feel we have reached in our lives. So first practice is to set your goals. To help you out, use our My Goals section to set your goals. When deciding a goal, be as specific as you can be: For example, I want to reduce my weight to 72 KG by 31 May 2017, or I want to receive $25000 by 15 April 2017. A goal must be definite and have a deadline.",
            "Be grateful to what you have, and you will end up having more. So in second practice, we will build a wall of gratitude that will increase your blessings exponentially. You will start feeling happy at this very instance. Write down the ten things you are more grateful in your life, and at the end of each point, read out the point very slowly and say thank you to that person or thing from the bottom of your heart. Use our gratitude journal tool. For example, you can be grateful to your family, health, food, money that pays your utilities, house, and your car to help you travel easily and safely. Tip: Do this in the morning as soon as you wake up, and you have to write this daily.",
            "Third practice is effortless, you have to think one thing you are most grateful today. It can be a call from your old friend, or your boss appreciated you. Use the gratitude journal and log it in before sleep. Remember: do practice 2 in the morning.",
            "Fourth practice is the most important practice. Here you will realize all the potential you have hidden inside you. In this practice, you have to listen to Zig Ziglar audio/podcast. Search for his speeches on youtube and listen to the true performance podcast. You can listen to it while traveling or commuting to the office like me. Remember: write ten things you are grateful for in the morning.",
            "In fifth practice, you have to be thankful for all the money you have no matter how little it is. Today you will find your old paid bills and write thank you on them and be grateful for it. You will be grateful for the money because of which you can buy food, afford this phone. Use our gratitude journal tool to write this.",
            "'But' is the second most important word after thanking you. It will help you turn every negative thought into a positive one. And remember it is now scientifically proven that a positive thought is 1000 times stronger than a negative thought. Today, whenever you speak or think of negative things, use but to complete it with positive thinking. For example: when you think I don't like my boss because he gives me a lot of work, scolds me but due to this only I get to learn so many things every day and because of his guidance I am where I am.",
            "In seventh practice, you will write grateful for your body and health. You will be grateful to your eyes because you can experience this wonderful world and see your loved ones. You are grateful to your ears because they enable you to hear beautiful voices of yourself and your loved ones. Similarly, be grateful to heart, mind, that works 24*7 from the day you are born. Use our gratitude journal and be thankful to your body and health."};

    /**
     * Labels of the tool each practice points to. Indexes 1, 2, 4, 5 and 6 share "Gratitude
     * Journal"; only 0 and 3 differ.
     */
    String[] actions = {"My Goals",
            "Gratitude Journal",
            "Gratitude Journal",
            "Ziglar.com",
            "Gratitude Journal",
            "Gratitude Journal",
            "Gratitude Journal"};



    public  ArrayList<DailyPracticeModel> setDailyPracticeList(){

        // Indexes 0 to 6 for the current arrays; the shorter descriptions or actions array would
        // fail first if the lengths ever differed.
        for (int i = 0; i < titles.length; i++) {
            // A new model per index, so the seven list entries share no objects apart from the
            // strings.
            DailyPracticeModel dm = new DailyPracticeModel();
            dm.title = titles[i];
            dm.description = descriptions[i];
            dm.action = actions[i];
            mList.add(dm);
        }

        // Returns the field rather than a copy, so the caller and this instance share one list.
        return mList;
    }
}
