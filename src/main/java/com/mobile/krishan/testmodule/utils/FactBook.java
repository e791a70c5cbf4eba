/*
 * Holds a fixed array of quote strings and hands them out in random order. Both public methods
 * first rebuild mList as a shuffled copy of Facts, so the array itself is never reordered by this
 * class. factList returns the whole shuffled list, and dailyFact keeps only its first element. The
 * two methods share mList, so each call to either one replaces the list the other last built, and
 * defaultString is what dailyFact falls back on when there is nothing to pick.
 */
package com.mobile.krishan.testmodule.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * None of the fields is static, so each FactBook has its own mList and lastFact and two instances
 * shuffle independently. The fields have package access, so code in the same package can read or
 * overwrite them without going through the methods.
 */
public class FactBook {
    /**
     * Written only by dailyFact when it picks from a non-empty list. This class never reads it
     * back. Until the first successful pick it keeps its initial value.
     */
    String lastFact = "";
    /**
     * Returned by dailyFact only when the freshly shuffled list is empty. The same sentence is
     * also an entry in Facts, so the returned text alone does not show whether the fallback or a
     * normal pick produced it.
     */
    String defaultString="You create your own universe as you go along.";

    /**
     * Starts empty and is replaced, not cleared, by each shuffle. A list handed out earlier by
     * factList therefore keeps its old order after later calls. Changes a caller makes to that
     * list affect only mList until the next call swaps in a fresh copy.
     */
    ArrayList<String> mList =new ArrayList<String>();
    /**
     * Source of every fact, returned exactly as written, including a leading space, a trailing
     * space or a trailing newline on a few entries, so display code receives that whitespace too.
     * Some texts are listed more than once, such as the line about going slowly and the line about
     * thinking yourself weak. The pick is uniform over entries, not over distinct texts, so with N
     * entries a text listed twice comes up with chance 2/N instead of 1/N. Removing or adding a
     * duplicate changes those odds.
     */
    String[] Facts={
            "One small positive thought in the morning can change your whole day.",
            "I didn’t fail the test. I just found 100 ways to do it wrong.",
            "There are no traffic jams along the extra mile",
            "Talk to yourself at  least  once in a Day. Otherwise you may miss a meeting with an EXCELLENT person in this World",
            "Fill the brain with high thoughts, highest ideals place them day and night before you and out of that  will come great work",
            "We are what our thoughts have made us; so take care about what you think. Words are secondary. Thoughts live; they travel far.",
            "Arise! Awake! and stop not until the goal is reached",
            "All the powers in the universe are already ours. It is we who have put our hands before our eyes and cry that it is dark",
            "When an idea exclusively occupies the mind, it is transformed into an actual physical or mental state",

            "Every single second is an opportunity to change your life, because in any moment you can change the way you feel",
            "You create your own universe as you go along.",
            "See the things that you want as already yours.",
            "Take the first step in faith. You don’t have to see the whole staircase. Just take the first step.",
            "All that we are is a result of what we have thought.",
            "Imagination is everything. It is the preview of life’s coming attractions.\n",
            "Whatever the mind can conceive it can achieve.",
            "Whether you think you can or think you can’t, either way you are right.",
            "If you don’t know where you are going, you’ll end up someplace else.",
            "To accomplish great things we must not only act, but also dream; not only plan, but also believe.",
            "I attract to my life whatever I give my attention, energy and focus to, whether positive or negative.",
            "What you radiate outward in your thoughts, feelings, mental pictures and words, you attract into your life",
            "If you can dream it, you can do it.",
            "Whatever you create in your life you must first create in your imagination.",
            "The grateful mind is constantly fixated upon the best. Therefore it tends to become the best. It takes the form or character from the best, and will receive the best",
            "Be thankful for what you have, you’ll end up having more. If you concentrate on what you don’t have, you will never ever have enough",
            "A person is what he or she thinks about all day long.",
            "As soon as you start to feel differently about what you already have, you will start to attract more of the good things, more of the things you can be grateful for.",
            "Man, alone, has the power to transform his thoughts into physical reality; man, alone, can dream and make his dreams come true.",
            "Cherish your visions and your dreams as they are the children of your soul, the blueprints of your ultimate achievements",
            "Gratitude is an attitude that hooks us up to our source of supply. And the more grateful you are, the closer you become to your maker, to the architect of the universe, to the spiritual core of your being.",
            "A man is but the product of his thoughts. What he thinks he becomes.",
            "Everyone visualizes whether he knows it or not. Visualizing is the great secret of success.",
            "I have decided to be happy, because it’s good for my health.",
            "A moment of gratitude makes a difference in your attitude",
            "Today, be grateful. Be grateful for your favorite music, for movies that make you feel good, for your phone that connects you with people, for your computer, and for the electricity that lights up your life",
            "Be grateful for air travel that flies you everywhere. Be grateful for the roads and traffic lights that keep the traffic in order. Be grateful to those who built our bridges.",
            "All things are difficult before they are easy.",
            "You are in the perfect position to get there from here. Now is the right time.",
            "Gratitude is key to success",
            "All power is within you.You can do anything and everything.Believe in Yourself.",
            "Arise Awake and Stop not till Goal is reached.",
            "We are what our thoughts have made us; so take care about what you think.",
            "If you want to achieve greatness stop asking for permission.",
            "If you are not willing to risk the usual you will have to settle for the ordinary.",
            "The roots of all goodness lie in the soil of appreciation for goodness.",
            "We reap what we sow. We are the makers of our own fate.",
            "When you do what you fear most, then you can do anything.",
            "To dream by night is to escape your life. To dream by day is to make it happen.",
            "Minds are like flowers, they only open when the time is right.",
            "The Hows are the domain of the universe. It always knows the quickest, fastest, most harmonious way between you and your dream. ",
            "Welcome to Planet Earth. There is nothing that you cannot be, or do, or have. You are a magnificent creator.",
            "Richness is not about what you have. It is about who you are.",
            "Our subconscious minds have no sense of humour, play no jokes and cannot tell the difference between reality and an imagined thought or image. What we continually think about eventually will manifest in our lives.",
            "When you offer a vibration, the Universal forces are working in concert with each other in order to satisfy you. You really are the center of the Universe",
            "Follow your bliss and the Universe will open doors where there were walls.",
            "Let a person radically alter his thoughts, and he will be astonished at the rapid transformation it will effect in the material conditions of his life.",
            "Whatever we plant in our subconscious mind and nourish with repetition and emotion will one day become a reality.",
            "Be thankful for what you have, you will end up having more. If you concentrate on what you don not have, you will never ever have enough.",
            "A smile is an inexpensive way to change your looks.",
            "Smile because you never know who is falling in love with your smile.",
            "Everyone smiles in the same language.",
            "If you are thinking of debt, that is what you are going to attract.So always think of credit",
            "What you focus on with your thought and feeling is what you attract into your experience.",
            "Whatever your mind can conceive and believe, it can achieve",
            "Life is one big road with lots of signs. So when you riding through the ruts, don't complicate your mind. Flee from hate, mischief and jealousy. Don't bury your thoughts, put your vision to reality. Wake Up and Live!",
            "If you smile when no one else is around, you really mean it.",
            "Success is the sum of small efforts repeated day-in and day-out.",
            "All progress takes place outside the comfort zone.",
            "I have not failed. I've just found 10000 ways that won't work.",
            "Life is like a mirror, we get the best results when we smile at it.",
            "The true measure of success is how many times you can bounce back from failure",
            "You don't have to be good at something to be liked. Stand out from the crowd, be yourself.",
            "When you concentrate your energy purposely on the future possibility that you aspire to realize, your energy is passed on to it and makes it attracted to you with a force stronger than the one you directed towards it",
            "When you are joyful, when you say yes to life and have fun and project positivity all around you, you become a sun in the center of every constellation, and people want to be near you.",
            "Every sunrise is priceless and you can experience the richness that life holds only when you live life to the full instead of just being an onlooker.",
            "Grateful souls focus on the happiness and abundance present in their lives and this in turn attracts more abundance and joy towards them.",
            "Doing the tough things sets winners apart from losers.",
            "In a conflict between the heart and the brain, follow your heart.",
            "In a day, when you don't come across any problems - you can be sure that you are travelling in a wrong path",
            "The great secret of true success, of true happiness, is this: the man or woman who asks for no return, the perfectly unselfish person, is the most successful.",
            "The greatest religion is to be true to your own nature. Have faith in yourselves.",
            "The greatest sin is to think yourself weak.",
            "Dare to be free, dare to go as far as your thought leads, and dare to carry that out in your life.",
            "Be not afraid of anything. You will do marvellous work. it is Fearlessness that brings Heaven even in a moment.",
            "Anything that makes weak - physically, intellectually and spiritually, reject it as poison.",
            "All love is expansion, all selfishness is contraction. Love is therefore the only law of life. He who loves lives, he who is selfish is dying. Therefore love for love's sake, because it is the only law of life, just as you breathe to live.",
            "You cannot believe in God until you believe in yourself.",
            "We are what our thoughts have made us; so take care about what you think. Words are secondary. Thoughts live; they travel far.",
            "Arise, awake, stop not until your goal is achieved.",
            "Neither seek nor avoid, take what comes.",
            "Ask nothing; want nothing in return. Give what you have to give; it will come back to you, but do not think of that now.",
            "Each work has to pass through these stages - ridicule, opposition, and then acceptance. Those who think ahead of their time are sure to be misunderstood.",
            "Whatever you think that you will be, if you think yourself weak, weak you will be, if you think yourself strong, strong you will be.",
            "Do one thing at a Time, and while doing it put your whole Soul into it to the exclusion of all else.",
            "Law of attraction always work like law of gravity",
            "The best way to overcome undesirable or negative thoughts and feelings is to cultivate the positive ones.",
            "Nothing can prevent your picture from coming into concrete form except the same power which gave it birth – yourself.",
            "Everyone visualizes whether he knows it or not. Visualizing is the great secret of success",
            "We all possess more power and greater possibilities than we realize, and visualizing is one of the greatest of these powers.",
            "What we are today comes from our thoughts of yesterday, and our present thoughts build our life of tomorrow: Our life is the creation of our mind.",
            "Meditation brings wisdom; lack of meditation leaves ignorance. Know well what leads you forward and what hold you back, and choose the path that leads to wisdom.",
            "The Law of Attraction states that whatever you focus on, think about, read about, and talk about intensely, you’re going to attract more of into your life.",
            "Everything you want is out there waiting for you to ask. Everything you want also wants you. But you have to take action to get it.",
            "Always aim at complete harmony of thought and word and deed. Always aim at purifying your thoughts and everything will be well.",
            "Talk to yourself at  least  once in a Day.. Otherwise you may miss a meeting with an EXCELLENT person in this World…",
            "The whole secret of existence is to have no fear. Never fear what will become of you, depend on no one. Only the moment you reject all help you are freed",
            "The Earth is enjoyed by heroes- this is the unfailing truth. Be a hero. Always say “I am a hero”",
            "Condemn none: if you can stretch out a helping hand, do so. If you cannot, fold your hands, bless your brothers, and let them go their own way",
            "When an idea exclusively occupies the mind, it is transformed into an actual physical or mental state.",
            "Take risks in your life, If you win you can lead. If you loose you can guide.",
            "Like me or Hate me ,both are in my favour, If you like me I am in your Heart, If you hate me I am in your mind",
            "All power is with in you. You can do anything and everything. Believe in that.",
            "Imagination is more important than knowledge",
            "Fill the brain with high thoughts, highest ideals place them day and night before you and out of that will come great work.",
            "In a day, when you don’t come across any problems – you can be sure that you are travelling in a wrong path.",
            "The great secret of true success, of true happiness, is this: the man or woman who asks for no return, the perfectly unselfish person, is the most successful.",
            "The greatest sin is to think yourself weak.",
            "Dare to be free, dare to go as far as your thought leads, and dare to carry that out in your life.",
            "Be not Afraid of anything. You will do Marvelous work. it is Fearlessness that brings Heaven even in a moment.",
            "Neither seek nor avoid, take what comes.",
            "Real difficulties can be overcome, it is only the imaginary ones that are unconquerable.",
            "Do one thing at a Time, and while doing it put your whole Soul into it to the exclusion of all else.",
            "The whole life is a succession of dreams. My ambition is to be a conscious dreamer, that is all.",
            "Happy feelings will attract more happy circumstances",
            "Believe deep down in your heart you are destined do great work.",
            "If my mind can conceive it,my heart can believe it, I know I can achieve it.",
            "A man is but the product of his thoughts. What he thinks he becomes.",
            "There is no limit to what this law can do for you; dare to believe in your own ideal; think of the ideal as an already accomplished fact.",
            "To acquire love, fill yourself up with it until you become a magnet.",
            "The vibrations of mental forces are the finest and consequently the most powerful in existence",
            "Cherish your visions and your dreams as they are the children of your soul, the blueprints of your ultimate achievements.",
            "Never give up on your dreams, they were given for a reason",
            "The man who succeeds must always in mind or imagination live, move, think, and act as if he had gained that success, or he never will gain it",
            "To the mind that is still, the whole universe surrenders.",
            "The wise man does not lay up his own treasures. The more he gives to others, the more he has for his own.",
            "My beliefs manifest my reality",
            "I have the power to create my reality",
            "I expect only the best to happen and it does.",
            "The best preparation for tomorrow is doing your best today.",
            "The best and most beautiful things in the world cannot be seen or even touched - they must be felt with the heart.",
            "The secret of success is to be ready when your opportunity comes",
            "Thank your past for all the lessons, and move on.",
            "If you don't step forward you will always remain in the same place.",
            "Only those who dare to fail greatly can ever achieve greatly.",
            " Life is about making an impact, not making an income.",
            " You miss 100% of the shots you don’t take.",
            "The most difficult thing is the decision to act, the rest is merely tenacity",
            "Every strike brings me closer to the next home run.",
            "Life is 10% what happens to me and 90% of how I react to it.",
            "The most common way people give up their power is by thinking they don’t have any.",
            "Eighty percent of success is showing up.",
            "Your time is limited, so don’t waste it living someone else’s life.",
            "I am not a product of my circumstances. I am a product of my decisions.",
            "You can never cross the ocean until you have the courage to lose sight of the shore.",
            "I’ve learned that people will forget what you said, people will forget what you did, but people will never forget how you made them feel.",
            "Either you run the day, or the day runs you.",
            "The two most important days in your life are the day you are born and the day you find out why.",
            "Hope lies in dreams, in imagination and in the courage of those who dare to make dreams into reality.",
            "Whatever you can do, or dream you can, begin it. Boldness has genius, power and magic in it.",
            "The best revenge is massive success.",
            "People often say that motivation doesn’t last. Well, neither does bathing. That’s why we recommend it daily.",
            "Accept responsibility for your life. Know that it is you who will get you where you want to go, no one else.",
            "If you hear a voice within you say “you cannot paint, then by all means paint and that voice will be silenced.",
            "Go confidently in the direction of your dreams. Live the life you have imagined.",
            "Certain things catch your eye, but pursue only those that capture the heart.",
            "Believe you can and you’re halfway there.",
            "Start where you are. Use what you have. Do what you can.",
            "Fall seven times and stand up eight.",
            "Life is not measured by the number of breaths we take, but by the moments that take our breath away.",
            "Challenges are what make life interesting and overcoming them is what makes life meaningful.",
            "Diamonds are nothing more than chunks of coal that stuck to their jobs.",
            "Limitations live only in our minds. But if we use our imaginations our possibilities become limitless.",
            "Mistakes are proof that you're trying.",
            "It is never too late to be what you might have been.",
            "It does not matter how slowly you go as long as you do not stop.",
            "It does not matter how slowly you go as long as you do not stop.",
            "Good things come to people who wait but better things come to those who go out and get them.",
            "Just when the caterpillar thought the world was ending he turned into a butterfly.",
            "Success is walking from failure to failure with no loss of enthusiasm.",
            "A successful man is one who can lay a firm foundation with the bricks others have thrown at him",
            "Don't raise your voice improve your argument.",
            "No masterpiece was ever created by a lazy artist.",
            "Blessed are those who can give without remembering and take without forgetting.",
            "Your problem isn't the problem. Your reaction is the problem.",
            "The starting point of all achievement is desire.",
            "All our dreams can come true if we have the courage to pursue them.",
            "If you don't value your time neither will others. Stop giving away your time and talents--start charging for it.",
            "No one can make you feel inferior without your consent.",
            "Knowledge is being aware of what you can do. Wisdom is knowing when not to do it.",
            "If you want to achieve excellence you can get there today. As of this second quit doing less-than-excellent work.",
            "Success is liking yourself liking what you do and liking how you do it.",
            "The successful warrior is the average man with laser-like focus.",
            "Success does not consist in never making mistakes but in never making the same one a second time.",
            "You may have to fight a battle more than once to win it.",
            "Don't let what you cannot do interfere with what you can do."
    };

    /**
     * Returns the field itself, not a copy, right after reshuffling it. Every call yields a new
     * ArrayList in a new random order, so two calls in a row normally differ. A caller that needs
     * a stable order across uses should keep one returned list instead of calling again.
     */
    public ArrayList<String> factList(){
        // Must run before the return. Without it the first call would hand back the initial empty
        // list, and later calls would return whatever order the previous call to either method
        // left behind.
        shuffleCollection();
        // Holds every Facts entry, duplicates included, and is empty only when Facts is empty.
        return mList;
    }

    //Rebuilds the list from Facts in a new random order on every call
    private void shuffleCollection() {

        // Arrays.asList gives a fixed-size view backed by Facts. Copying that view into a new
        // ArrayList means the shuffle below reorders only the copy. The returned list can also
        // then grow or shrink without touching the array.
        mList= new ArrayList<String>(Arrays.asList(Facts));
        // With no Random argument, Collections.shuffle draws from its own default source, so the
        // order is not repeatable between runs. Passing a seeded java.util.Random as a second
        // argument is how it gives a repeatable order. Each call costs time linear in the number
        // of entries.
        Collections.shuffle(mList);

    }

    /**
     * Returns one randomly chosen fact per call and stores it in lastFact. Nothing ties the pick to
     * the calendar, so two calls on the same day can return different facts. Every call also
     * replaces mList.
     */
    public String dailyFact(){
        // Shuffles and copies the whole array just to take one element, so every call allocates a
        // list holding all facts. Taking index 0 of a uniformly shuffled list amounts to a uniform
        // pick over the entries.
        shuffleCollection();
        // After shuffleCollection, mList is a freshly built list, so the size test is what decides
        // the branch: any non-empty Facts takes the first path.
        if(mList != null && mList.size() > 0){
            // For example, if the shuffle puts "Fall seven times and stand up eight." first, that
            // string is stored here and the same reference is returned below.
            this.lastFact= mList.get(0);
            return lastFact ;
        }else{
            // Reached only when Facts is empty. lastFact keeps whatever it held before, so it can
            // differ from what this call returns.
            return defaultString;
        }
    }

}
