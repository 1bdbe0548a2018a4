package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft's TradeOffer: up to two buy slots, a sold stack, and how often it may be used. */
public class class_1914 {
    /**
     * No demand or special price is kept; the game's offer uses both to adjust the first buy
     * count.
     */
    private final class_9306 firstBuyItem;
    private final Optional<class_9306> secondBuyItem;
    private final class_1799 sellItem;
    private final int maxUses;
    private final int merchantExperience;
    private final float priceMultiplier;
    private int uses;

    public class_1914(class_9306 buyItem, class_1799 sellItem, int maxUses, int merchantExperience, float priceMultiplier) {
        this(buyItem, Optional.empty(), sellItem, maxUses, merchantExperience, priceMultiplier);
    }

    public class_1914(class_9306 firstBuyItem, Optional<class_9306> secondBuyItem, class_1799 sellItem, int maxUses,
                      int merchantExperience, float priceMultiplier) {
        this.firstBuyItem = firstBuyItem;
        this.secondBuyItem = secondBuyItem;
        this.sellItem = sellItem;
        this.maxUses = maxUses;
        this.merchantExperience = merchantExperience;
        this.priceMultiplier = priceMultiplier;
    }

    public class_1799 method_8246() {
        return firstBuyItem.comp_2427();
    }

    public Optional<class_9306> method_57557() {
        return secondBuyItem;
    }

    public class_1799 getSellItem() {
        return sellItem;
    }

    /** Counts one use of the offer. */
    public void use() {
        uses++;
    }

    @Override
    public String toString() {
        return firstBuyItem + secondBuyItem.map(item -> " + " + item).orElse("") + " -> " + sellItem
                + " (used " + uses + "/" + maxUses + ", xp " + merchantExperience + ", price x" + priceMultiplier + ")";
    }
}
