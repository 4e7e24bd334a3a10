/*
 * Runs the card table for one round: it holds my dealt hand, the cards last played to the centre
 * and an optional revealed strip, and draws them with seat chips and a turn countdown. startRound
 * installs the hand and the first deadline. onCardsPlayed and onTurnChanged record the last play
 * and the next active seat. tryPlay checks my selection against that last play before passing it
 * to GameLogic. handleInput turns pointer and key input into cursor moves, selection and
 * reordering, and most of these changes go through layoutHand, which sets each card's target
 * position. Each frame, updateState expires the turn and picks the soft-key menus, and paintTable
 * draws the scene.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameMidlet;

// The card table screen: my hand, the last played cards, the revealed cards
// and the per-seat chips and turn countdown.
public final class CardTableScreen extends CardScreen {

	/**
	 * Shared table, created on first use by getInstance.
	 */
	public static CardTableScreen instance;

	private Vector playedCards;
	/**
	 * Ids of the last play, compared slot by slot in tryPlay; an empty array means nothing has
	 * been played since the last reset.
	 */
	private byte[] lastPlayed;
	/**
	 * CardRules classification of lastPlayed; -1 means no play to beat, so any valid type may
	 * lead.
	 */
	private byte lastPlayType;
	private Vector revealedCards;
	/**
	 * Sorted ids of the currently selected hand cards, rebuilt by getSelectedCards after every
	 * selection change.
	 */
	private byte[] selectedCards;
	private byte selectedType;
	private Vector hand;
	private MenuEntry playCommand;
	private MenuEntry cancelCommand;
	/**
	 * Set once played cards are drawn and cleared in updateState when the last played card reports
	 * state 0.
	 */
	private boolean animating = false;

	/**
	 * Static, so every instance shares the size last chosen by layoutCards.
	 */
	private static int cardWidth, cardHeight;
	/**
	 * Index of the hand card being moved, or -1; while set, left and right swap that card instead
	 * of moving the cursor.
	 */
	private int dragIndex = -1;
	/**
	 * Centre x of the first hand card; each following card sits cardSpacing further right.
	 */
	private int handX;
	private int handY;
	/**
	 * True from a press until a horizontal drag turns it into a card move, and set again after
	 * each one-slot step.
	 */
	private boolean pendingDrag = false;
	private boolean dragging = false;
	private int dragStart = 0;
	/**
	 * When true, my next play must contain card id 0; it is cleared by a valid opening play, a
	 * command 70 or any onCardsPlayed.
	 */
	private boolean mustOpen = false;
	public boolean autoOpen = true;

	static {
		// Seeds the shared random source that onCardsPlayed uses to jitter where played cards
		// land.
		SettingStore.random.setSeed(System.currentTimeMillis());
	}

	// Singleton accessor — there is only one table.
	public static CardTableScreen getInstance() {
		if (instance == null) {
			instance = new CardTableScreen();
			return instance;
		}
		else return instance;
	}


	/** Clear all hand/play/selection state, ready for a fresh round. */
	public final void resetCards() {
		System.out.println("resetCard");
		// An empty but non-null vector makes tryPlay skip the beat check until a play arrives.
		playedCards = new Vector();
		lastPlayType = -1;
		lastPlayed = new byte[0];
		cursor = -1;
		selectedCards = new byte[0];
		selectedType = -1;
		activeSeat = -1;
		revealedCards = new Vector();
		// The base reset runs after the local fields are cleared.
		super.resetCards();
	}

	// sort cards by id, ascending
	private static void sortByRank(Vector cards) {
		// In-place exchange sort, O(n²); ids 5,2,9 become 2,5,9 after one swap at i=0, j=1.
		int size = cards.size();
		for (int i = 0; i < size - 1; i++) {
			for (int j = i + 1; j < size; j++) {
				Card first = (Card) cards.elementAt(i);
				Card second = (Card) cards.elementAt(j);
				if (first.id > second.id) {
					Object swap = cards.elementAt(j);
					cards.setElementAt(cards.elementAt(i), j);
					cards.setElementAt(swap, i);
				}
			}
		}
	}

	// --- input -------------------------------------------------------------

	/** Direct-command entry point invoked from the menu / other screens. */
	public final void onCommand(int id, int param) {
		// Command 70 gives up the turn, 20 ends a card move, and 21 opens a menu tagged with id
		// 70, the same id the first case handles.
		switch (id) {
		case 70: {
			activeSeat = -1;
			mustOpen = false;
			GameLogic.getInstance().reset();
			PuaruVN.view.clearMenu();
			break;
		}
		case 20: // cancel: stop moving a card
			dragIndex = -1;
			break;
		case 21:
			PuaruVN.view.showMenu(TextConstants.labelMenu, 70);
			break;
		}
		// Every id, handled here or not, is also passed to the base class.
		super.onCommand(id, param);
	}

	public CardTableScreen() {
		// The ids 20 and 21 are the ones matched in onCommand.
		cancelCommand = new MenuEntry(TextConstants.labelCancel, 20);
		playCommand = new MenuEntry(TextConstants.labelPlay, 21);
		layoutCards();
	}

	/** Pick the card size and the hand row for the current screen. */
	private void layoutCards() {
		// Screens narrower than 150 pixels use 26x32 cards and place the hand 10 pixels above the
		// altHeight line; scale 2 then overrides the size to 144x194 whatever the width.
		handY = PuaruVN.view.height - PuaruVN.view.topInset;
		if (PuaruVN.view.width < 150) {
			cardWidth = 26;
			cardHeight = 32;
			handY = PuaruVN.view.altHeight - PuaruVN.view.topInset - 10;
		} else {
			cardWidth = 54;
			cardHeight = 72;
		}
		if (scale == 2) {
			cardWidth = 144;
			cardHeight = 194;
		}
	}

	public final void onShow() {
		super.onShow();
		layoutCards();
		// Inside a round the hand is re-laid for the new card size; outside one, the played cards
		// are dropped so nothing is drawn in the centre.
		if (CardScreen.inRound)
			layoutHand(false);
		else playedCards = null;
	}

	public final void onHide() {
		resetCards();
		super.onHide();
	}

	// cursor nav: toggle selection of the card under the cursor
	private void toggleAndSelect() {
		((Card) hand.elementAt(cursor)).selected = !((Card) hand.elementAt(cursor)).selected;
		// After the flip the selection is re-read and classified; a valid type (not -1) indexes
		// typeNames for the announcement.
		selectedCards = getSelectedCards();
		selectedType = CardRules.classify(selectedCards);
		if (selectedType != -1)
			CardScreen.say(TextConstants.typeNames[selectedType], 10, -1);
		layoutHand(false);
	}

	protected final void tryPlay() {
		// The base check runs first, then the opening rule, then the beat rules.
		super.tryPlay();
		// the opening play of a round must include card 0
		if (mustOpen) {
			boolean ok = false;
			for (int i = 0; i < selectedCards.length; i++)
				if (selectedCards[i] == 0)
					ok = true;
			if (!ok) {
				CardScreen.say(GameMidlet.current.seat, TextConstants.msgMustOpen);
				return;
			}
			else mustOpen = false;

		}
		// With no played cards on the table, no beat check runs here. onShow sets playedCards to
		// null only outside a round, so the last play is still checked when the table shows again.
		if (playedCards != null && playedCards.size() != 0) {
			boolean canPlay = false;
			byte[] selected = selectedCards;
			byte type = selectedType;
			byte[] lastCards = lastPlayed;
			byte lastType = lastPlayType;
			// Each case compares the new selection with the last play of the same type at a fixed
			// index; selectedCards is sorted by getSelectedCards. An unknown lastType matches no
			// case and leaves canPlay false.
			switch (lastType) {
			case -1: {
				if (type != -1) {
					canPlay = true;
				}
				break;
			}
			case 0: {
				// Example: last single [20] and selected single [23] pass because 23 > 20.
				if (type == 0 && selected[0] > lastCards[0]) {
					canPlay = true;
				}
				// a single heo can also be beaten by types 4, 5 or 6
				else if (lastCards[0] / 4 == 12
					&& (type == 4 || type == 5 || type == 6)) {
					canPlay = true;
				}
				break;
			}
			case 1: {
				// Both must have the same length, and the last element decides; [4,8,12] beats
				// [3,7,11] since 12 > 11.
				if (type == 1 && selected.length == lastCards.length
					&& selected[selected.length - 1] > lastCards[lastCards.length - 1]) {
					canPlay = true;
				}
				break;
			}
			case 2: {
				if (type == 2 && selected[1] > lastCards[1]) {
					canPlay = true;
				}
				else if (lastCards[0]/4 == 12 && (type == 6 || type == 5)) {
					canPlay = true;
				}
				break;
			}
			case 3: {
				if (type == 3 && selected[2] > lastCards[2]) {
					canPlay = true;
				}
				break;
			}
			case 4: {
				// Index 5 is compared here, index 7 for type 5 and index 3 for type 6, so
				// selections of those types must be at least that long.
				if (type == 4 && selected[5] > lastCards[5]) {
					canPlay = true;
				}
				else if (type == 6 || type == 5) {
					canPlay = true;
				}
				break;
			}
			case 5: {
				if (type == 5 && selected[7] > lastCards[7]) {
					canPlay = true;
				}
				break;
			}
			case 6: {
				if (type == 6 && selected[3] > lastCards[3]) {
					canPlay = true;
				}
				else if (type == 5) {
					canPlay = true;
				}
				break;
			}
			}
			if (!canPlay) {
				CardScreen.say(GameMidlet.current.seat, TextConstants.msgInvalidPlay);
				return;
			}
		}
		// hand the selection to GameLogic
		GameLogic.getInstance().play(selectedCards);
		activeSeat = -1;
		centerMenu = null;
		return;

	}

	// mark the card under the cursor
	private void setSelected(boolean isSelect) {
		((Card) hand.elementAt(cursor)).selected = isSelect;
		// Same as toggleAndSelect but sets a fixed value and makes no announcement, so a drag can
		// select repeatedly without spamming messages.
		selectedCards = getSelectedCards();
		selectedType = CardRules.classify(selectedCards);
		layoutHand(false);

	}

	// move the cursor, or the dragged card, by one place
	private void moveCursor(int dir) {
		// Cursor mode wraps: +1 on the last card goes to 0 and -1 on the first goes to the last.
		// It returns without a relayout.
		if (dragIndex == -1) {
			cursor += dir;
			if (cursor >= hand.size())
				cursor = 0;
			if (cursor < 0) {
				cursor = hand.size() - 1;
			}
			return;
		}
		// Drag mode swaps the dragged card with its neighbour and stops at either end without
		// wrapping.
		if (dragIndex + dir >= 0 && dragIndex + dir < hand.size()) {
			Card temp = (Card) hand.elementAt(dragIndex + dir);
			hand.setElementAt(hand.elementAt(dragIndex), dragIndex + dir);
			hand.setElementAt(temp, dragIndex);
			dragIndex += dir;
			cursor = dragIndex;
		}
		layoutHand(true);
	}

	// touch drag and key input for the hand
	public final void handleInput() {
		super.handleInput();
		// Outside a round no input reaches the hand.
		if (!CardScreen.inRound) return;
		int handSize = hand.size();
		if (hand != null && handSize > 0) {
			if (PuaruVN.view.pointerPressed) {
				// The hit box runs from the left edge of the first card to the right edge of the
				// last, starting 30 pixels above the card tops.
				if (PuaruVN.view.containsPoint(handX - cardWidth / 2,
						handY - cardHeight / 2 - 30, cardSpacing
						* (handSize - 1) + cardWidth, cardHeight + 15)) {
					dragging = true;
					// Consuming the press keeps it from being handled again on the next frame.
					PuaruVN.view.pointerPressed = false;
					// Slot under the press, e.g. handX 100 and cardWidth 54 give a left edge of
					// 73, so a press at x 120 with spacing 12 gives (120-73)/12 = 3.
					dragStart = (PuaruVN.view.pressX - (handX - cardWidth / 2))
							/ cardSpacing;
					pendingDrag = true;
					// The last card is wider than a step, so a press on its right part counts past the hand.
					cursor = dragStart < handSize ? dragStart : handSize - 1;
				}
			}
			if (dragging) {
				int dx = PuaruVN.view.dragDeltaX();
				int dy = PuaruVN.view.dragDeltaY();
				if (PuaruVN.view.dragActive) {
					// A vertical drag past 10 pixels selects one way and deselects the other; only
					// a larger horizontal drag moves cards.
					if (dy > 10)
						setSelected(true);
					else if (dy < -10)
						setSelected(false);
					else if (SettingStore.abs(dx) > 10) {
						// The first horizontal move turns the pressed card into the dragged card.
						// The early return below re-arms pendingDrag, so the card moves one slot
						// per frame toward the finger.
						if (pendingDrag) {
							dragIndex = cursor;
						}
						pendingDrag = false;
						int index = (PuaruVN.view.dragX - (handX - cardWidth / 2))
								/ cardSpacing;
						if (cursor != index) {
							if (dragIndex != -1) {
								if (index < dragIndex)
									moveCursor(-1);
								else if (index > dragIndex)
									moveCursor(1);
								cursor = dragIndex;
								pendingDrag = true;
								return;
							}
							pendingDrag = false;
						}
						// Without a dragged card the cursor follows the finger, clamped to the
						// hand.
						cursor = index;
						if (cursor < 0)
							cursor = 0;
						if (cursor >= hand.size())
							cursor = hand.size() - 1;
						layoutHand(true);
					}
				}
				// Release ends any drag, and a tap that moved no more than 10 pixels either way
				// toggles the card under the cursor.
				if (PuaruVN.view.pointerReleased) {
					dragging = false;
					dragIndex = -1;
					if (SettingStore.abs(dx) <= 10 && SettingStore.abs(dy) <= 10) {
						setSelected(!((Card) hand.elementAt(cursor)).selected);
					}
				}
			}
		}
		// Key 6 moves right and key 4 left; key 2 drops a dragged card or else toggles the cursor
		// card; key 8 deselects a selected card or else starts dragging it.
		if (PuaruVN.view.isKeyDown(6)) {
			moveCursor(1);
		} else if (PuaruVN.view.isKeyDown(4)) {
			moveCursor(-1);
		}
		if (PuaruVN.view.isKeyDown(2)) {
			if (dragIndex != -1) {
				dragIndex = -1;
				layoutHand(true);
				return;
			}
			toggleAndSelect();
			layoutHand(true);
		}
		if (PuaruVN.view.isKeyDown(8)) {
			if (((Card) hand.elementAt(cursor)).selected) {
				toggleAndSelect();
				layoutHand(true);
				return;
			}
			dragIndex = cursor;
			layoutHand(true);
		}
	}

	// Card visibility, the turn timeout and the soft-key menus.
	public final void updateState() {
		super.updateState();
		if (CardScreen.inRound && hand != null && hand.size() > 0) {
			// Walks from the last card back, hiding cards whose state is -1, and stops at the
			// first card in state 1.
			for (int i = hand.size() - 1; i >= 0; i--) {
				Card card = (Card) hand.elementAt(i);
				int state = card.state();
				if (state != 1) {
					if (state == -1) {
						card.visible = false;
					}
				}
				else break;
			}
		}

		// now is only refreshed here while a deadline is set, and paintTable uses it for the
		// countdown. A deadline of 0 means no timer.
		if (deadline != 0 && (now = System.currentTimeMillis()) > deadline) {
			// Only my own expired turn resets GameLogic; other seats just lose their countdown.
			if (activeSeat == GameMidlet.current.seat) {
				GameLogic.getInstance().reset();
				activeSeat = -1;
			}
			deadline = 0;
		}

		if (!CardScreen.inRound && !waiting) {
			idleReset();
			centerMenu = null;
			return;
		}
		// While a card is being moved, only the cancel entry shows, and only in phase 0.
		if (dragIndex != -1) {
			leftMenu = null;
			centerMenu = null;
			if (PuaruVN.view.phase == 0)
				rightMenu = cancelCommand;
			return;
		}
		if (passFlag) {
			leftMenu = null;
			rightMenu = iconPass;
			centerMenu = null;
		} else if (activeSeat == GameMidlet.current.seat) {
			centerMenu = playCommand;
			// The right key offers iconTurn only when the selection forms a valid type.
			if (getSelectedCards().length > 0) { // have cards
				if (selectedType != -1) {
					rightMenu = iconTurn;
				} else
					rightMenu = null;
			} else {
				rightMenu = null;
			}
		} else {
			centerMenu = null;
			rightMenu = null;
		}
		// clear the flag once the last played card has settled
		if (playedCards != null && animating) {
			for (int i = 0; i < playedCards.size(); i++) {
				Card card = (Card) playedCards.elementAt(i);
				if (card != null) {
					int state = card.state();
					if (i == playedCards.size() - 1 && state == 0)
						animating = false;
				}
			}
		}
	}

	// --- layout ------------------------------------------------------------

	private void layoutHand(boolean fast) {
		// fast: place the cards at their targets at once
		if (hand.size() > 0 && !fast) {
			// Spacing is capped at 12, or in compact layout at (width - cardWidth/2)/size but no
			// more than (cardWidth/3)*2, which is 36 for 54-pixel cards. It is then kept at 9 or
			// more, and compact layout always uses its cap.
			int maxSpacing = 12;
			if (PuaruVN.view.compactLayout) {
				maxSpacing = (PuaruVN.view.width - cardWidth/2)/hand.size();
				if (maxSpacing > cardWidth/3 << 1)
					maxSpacing = cardWidth/3 << 1;
			}
			cardSpacing = ((PuaruVN.view.width - 60) / hand.size()) + 1;
			if (cardSpacing > maxSpacing) {
				cardSpacing = maxSpacing;
			}
			if (cardSpacing < 9) {
				cardSpacing = 9;
			}
			if (PuaruVN.view.compactLayout) cardSpacing = maxSpacing;
			// centre the row: total width is (cardWidth - cardSpacing) + size * cardSpacing
			handX = (PuaruVN.view.width - (cardWidth - cardSpacing + (hand
					.size())
					* cardSpacing)) >> 1;
			handX += cardWidth / 2;
			if (handX < cardWidth / 2)
				handX = cardWidth / 2;
		}
		int size = hand.size();
		int x = handX;
		for (int i = 0; i < size; i++) {
			Card card = (Card) hand.elementAt(i);
			int y = 0;
			if (card.selected)
				y = -8 * (PuaruVN.view.phase + 1);
			y += handY;
			card.targetX = x;
			card.targetY = y;
			// Bounds run from the current to the target position and are taken before the dragged
			// card's offset is applied.
			card.bounds = SettingStore.computeBounds(card.x, card.y, card.targetX,
					card.targetY);
			if (i == dragIndex) {
				// This lowers the dragged card by the lift amount, so a selected dragged card sits
				// back on the row line.
				if (!PuaruVN.view.compactLayout) card.targetY += 8 * (PuaruVN.view.phase + 1);
			} 
			x += cardSpacing;
			// Fast layout snaps cards to their targets; otherwise they travel there.
			if (fast) {
				card.x = card.targetX;
				card.y = card.targetY;
			}
		}
	}

	// --- rendering ---------------------------------------------------------

	public final void paintScreen(Graphics g) {
		// The table is drawn first so the base screen paints over it.
		paintTable(g);
		super.paintScreen(g);
	}

	public final void paintPlayers(Graphics dc) {
		for (int i = 0; i < CardScreen.seatCount; i++) {
			Player player = (Player) CardScreen.seats.elementAt(i);
			if (player.seat == -1) continue; // empty seat

			// Other seats, and every seat outside a round, get an extra drawSeat call with false.
			// Every occupied seat then gets the plain call and a badge 50 pixels above.
			if (player.seat != GameMidlet.current.seat || !CardScreen.inRound) {
				player.drawSeat(dc, player.posX, player.posY, false);
			}

			player.drawSeat(dc, player.posX, player.posY);
			drawBadge(dc, player.posX, player.posY - 50, 3, player);

		}
	}

	// table, players, played cards, chips and timer, hand, revealed cards, badges
	public final void paintTable(Graphics dc) {
		super.paintTable(dc);
		paintPlayers(dc);

		// last played cards
		if (CardScreen.inRound || waiting) {
			if (playedCards != null && playedCards.size() != 0) {
				int size = playedCards.size();
				for (int i = 0; i < size; i++) {
					Card card = (Card) playedCards.elementAt(i);
					// Narrow screens draw every card with draw(dc, false); wider ones draw the
					// last card in full with drawLast.
					if (PuaruVN.view.width < 150)
						card.draw(dc, false);
					else if (i == size - 1)
						card.drawLast(dc);
					else
						card.draw(dc);
				}
				if (!animating)
					animating = true;
			}
		}

		// per-seat chips and the turn countdown (seats 0..3)
		if (CardScreen.inRound || waiting) {
			// Seats 0 to 3 are read directly, whatever seatCount is.
			for (int i = 0; i < 4; i++) {
				Player player = (Player) CardScreen.seats.elementAt(i);
				if (player.seat == -1) continue; // empty seat

				int offX = 0;
				int offY = 0;
				// Slot 2 puts its label 80 pixels higher, and slots 1 and 3 shift it 10 pixels
				// left and right.
				if (CardScreen.seatSlots[i] == 2) {
					offY = -80;
				}
				if (CardScreen.seatSlots[i] == 1) {
					offX = -10;
				} else if (CardScreen.seatSlots[i] == 3) {
					offX = 10;
				}

				// draw chips
				if (PuaruVN.view.width > 160) {
					PuaruVN.view.text.drawText(dc, player.getChips() + " " + TextConstants.pointsSuffix(),
							CardScreen.slotPos[CardScreen.seatSlots[i]].x + offX,
							CardScreen.slotPos[CardScreen.seatSlots[i]].y + 5 + offY,
							CardScreen.slotPos[CardScreen.seatSlots[i]].color);
				}
				if (player.seat == activeSeat && rightMenu != iconPass) {
					// draw timer
					String counter = "";
					if (deadline != 0) {
						// Integer division truncates toward zero, so a deadline 7500 ms after now
						// shows -(-7500/1000) = 7.
						counter = counter + -((now - deadline) / 1000);
					}

					int cx = CardScreen.slotPos[CardScreen.seatSlots[i]].x;
					int cy = CardScreen.slotPos[CardScreen.seatSlots[i]].y + scale * 13;
					// bottom seat: above the hand
					if (CardScreen.seatSlots[i] == 2) {
						// For the bottom slot the timer sits 20*scale pixels above the hand's top
						// edge.
						cy = handY - cardHeight / 2 - 20 * scale;
					}
					Painter.fillRect(cx - 10 * scale, cy, 20 * scale, barHeight, 16776365, dc);
					dc.setColor(332544);
					dc.drawRect(cx - 10 * scale, cy, 20 * scale, barHeight);
					PuaruVN.view.font.drawString(dc, counter, cx, cy + 1, 2);
				}


			}
		}
		if (CardScreen.inRound)
			paintHand(dc);
		if (CardScreen.inRound || waiting)
			paintRevealed(dc);
		paintBadges(dc);
		PuaruVN.view.paintOverlay(dc);
	}

	// my hand cards along the bottom edge
	private void paintHand(Graphics dc) {
		if (!CardScreen.inRound)
			return;
		if (hand != null && hand.size() > 0) {
			int size = hand.size();
			int cursorX = 0, cursorY = 0;
			for (int i = 0; i < size; i++) {
				Card card = (Card) hand.elementAt(i);
				// draw starts as a new id -1 card at the hand card's position and is swapped for
				// the hand card itself when that card's visible flag is false.
				Card draw = new Card((byte) -1, false);
				draw.x = card.x;
				draw.y = card.y;
				if (!card.visible)
					draw = (Card) hand.elementAt(i);
				if (PuaruVN.view.width < 150)
					draw.draw(dc, false);
				else if (i != size - 1 && i != dragIndex && !card.selected && i != dragIndex - 1
						&& (draw == null || !draw.selected)) {
					if (cardSpacing > 14 || draw.x != draw.targetX || draw.y != draw.targetY)
						draw.drawMoving(dc);
					else
						draw.draw(dc);
				} else
					draw.drawLast(dc);
				if (i == cursor) {
					cursorY = draw.y - cardHeight / 2 - 2;
					// The cursor bobs 2 pixels on ticks 5 to 9 of each 10-tick cycle.
					cursorY += (PuaruVN.view.frameTick % 10 > 4) ? 2 : 0;
					cursorX = draw.x - cardWidth / 2 + 5 * scale;
				}
				if (PuaruVN.view.phase == 0 && i == dragIndex) { // dragging card
					// The drag marker flashes on ticks 7 to 9 of each cycle and only at scale 1.
					if (PuaruVN.view.frameTick % 10 > 6) {
						if (scale == 1) {
							Painter.sprites.draw(0, card.x - 40, card.y-30, 0, dc);
							Painter.sprites.draw(0, card.x - 10, card.y-30, 3, dc);
						}
					}

				}
			}

			if (PuaruVN.view.phase == 0) {// show selection cursor
				SpriteHolder.getInstance().sprites.draw(0, cursorX, cursorY, 0, Graphics.HCENTER
						| Graphics.BOTTOM, dc);

			}
		}
	}

	// revealed cards, laid out in a row at the centre
	private void paintRevealed(Graphics dc) {
		if (revealedCards == null || revealedCards.size() == 0)
			return;
		int size = revealedCards.size();
		// Same spacing rule as the hand, e.g. width 240 with 5 cards gives 180/5+1 = 37, capped to
		// 12.
		int spacing = ((PuaruVN.view.width - 60) / size) + 1;
		if (spacing > 12)
			spacing = 12;
		int x = PuaruVN.view.centerX - ((spacing * size) >> 1) + 6;
		int y = (PuaruVN.view.height + PuaruVN.view.topInset) / 2;
		for (int i = 0; i < size; i++) {
			Card card = (Card) revealedCards.elementAt(i);
			card.x = x;
			card.y = y;
			x += spacing * scale;
			if (PuaruVN.view.width < 150)
				card.draw(dc, false);
			else if (i == size - 1)
				card.drawLast(dc);
			else
				card.draw(dc);
		}
	}

	// =======================================================================
	// Round and turn updates.
	// =======================================================================

	/** Show a seat's revealed cards as a strip. */
	public final void setRevealed(int seat, byte[] cardIds) {
		Player player = CardScreen.seatOf(seat);
		// The ids pass through CardRules.sortCards before the strip is built.
		CardRules.sortCards(cardIds);
		revealedCards = new Vector();
		for (int i = 0; i < cardIds.length; i++) {
			revealedCards.addElement(new Card(cardIds[i]));
		}
		// The local hand is emptied whenever seatOf returns a player whose seat matches.
		if (player != null && player.seat == seat && hand != null)
			hand.removeAllElements();
	}

	/** Credit/debit chips and points to a seat. */
	public static void addScore(int seat, byte state, int chips, int points) {
		Player player = CardScreen.seatOf(seat);
		if (player != null) {
			player.active = false;
			// Points are clamped so the total never drops below 0; a player on 5 who gets -8
			// receives -5 and ends on 0.
			if ((points + player.points) < 0)
				points = -player.points;
			player.setPoints(player.points + points);
			player.setChips(player.getChips() + chips);
			if (player.seat == GameMidlet.current.seat)
				GameMidlet.current.updateChips(player.getChips());
		}
		// The message appends state + 1, so state 0 shows 1.
		CardScreen.say(seat, TextConstants.msgTurn + (state + 1));
	}

	// --- CardScreen extension points -----------------------------------------

	public final void onCardsPlayed(int seat, byte[] ids, int next) {
		mustOpen = false;
		if (seat != -1) {
			// set animation (cards fly from the played seat toward centre)
			int slot = CardScreen.slotIndex(seat);
			int seatSlot = CardScreen.seatSlots[slot];
			int x = 0;
			int y = 0;
			switch (seatSlot) {
			case 0: { // top
				x = PuaruVN.view.centerX;
				y = -27;
				break;
			}
			case 1: { // left
				x = -10;
				y = (PuaruVN.view.height + PuaruVN.view.topInset) / 2 - 20;
				break;
			}
			// The scan runs from the end and the last match wins, so the flight starts at the
			// lowest-index played card still in my hand.
			case 2: { // bottom: start from the played cards in my hand
				x = PuaruVN.view.centerX;
				y = PuaruVN.view.height + PuaruVN.view.topInset - 20;
				Card test;
				for (int i = hand.size() - 1; i >= 0; i--) {
					test = (Card) hand.elementAt(i);
					for (int j = 0; j < ids.length; j++) {
						if (test.id == ids[j]) {
							x = test.x;
							y = test.y;
							break;
						}
					}
				}
				break;
			}
			case 3: { // right
				x = (PuaruVN.view.width + 10);
				y = (PuaruVN.view.height + PuaruVN.view.topInset) / 2 - 20;
				break;
			}
			}

			// The landing point is jittered by 0 to 19 pixels in x and 0 to 24 in y.
			int centerX = PuaruVN.view.centerX + SettingStore.random.nextInt(20);
			int centerY = (PuaruVN.view.height >> 1) - (scale * 20) + SettingStore.random.nextInt(25);
			int size = ids.length;
			int spacing =  ((PuaruVN.view.width - 60) / size)+1;

			if (spacing > 12) {
				spacing = 12;
			}	
			// Targets are centerX - drawX, with drawX shrinking by spacing*scale per card; 3 cards
			// at spacing 12 and scale 1 land at centerX-24, -12 and 0.
			int drawX = ((spacing * size) >> 1) + 6;
			animating = true;
			playedCards = new Vector();
			// This keeps the ids array itself as the last play that tryPlay must beat.
			lastPlayed = ids;

			for (int i = 0; i < size; i++) {
				Card card = new Card(ids[i]);
				// Start positions fan out by the hand's spacing, so the cards leave as a row.
				card.x = x + cardSpacing * i;
				card.y = y;

				card.targetX = centerX - drawX;
				card.targetY = centerY;
				drawX -= spacing * scale;

				playedCards.addElement(card);

			}
			lastPlayType = CardRules.classify(lastPlayed);

		}
		// My own play leaves my hand, and the cursor returns to the first card.
		if (seat == GameMidlet.current.seat) {
			removeCards(ids);
			cursor = 0;
			layoutHand(false);
		}
		activeSeat = next;
		if (activeSeat == GameMidlet.current.seat) {
			if (getSelectedCards().length == 0)
				centerMenu = playCommand;
			else{
				centerMenu = iconTurn;
			}
		}else
			centerMenu = null;
		// A zero turn length falls back to 30 seconds before the deadline is set.
		if(turnSeconds == 0) turnSeconds = 30;
		deadline = System.currentTimeMillis() + turnSeconds * 1000;
	}

	public final void onTurnChanged(int seat, int next, boolean fresh) {
		if (fresh)
			CardOverlay.reset(); // clear card overlay
		PlayerInfo player = (PlayerInfo) CardScreen.seatOf(seat);
		String msg;
		if (player.name.equals("")) {
			msg = TextConstants.msgPass;
		} else {
			msg =TextConstants.labelPlay;
		}
		CardScreen.say(msg, 60, player.seat);
		activeSeat = next;
		 // A fresh turn clears the last play, so in tryPlay any valid type can lead.
		 if (fresh) {
		    playedCards = new Vector();
		    lastPlayType = -1;
		    lastPlayed = new byte[0];
		 }
		if (activeSeat == GameMidlet.current.seat) {
			if (getSelectedCards().length == 0)
				centerMenu = playCommand;
			else
				centerMenu = iconTurn;
		}
		else {
			centerMenu = null;
		}
		// This reuses turnSeconds as set by startRound or onCardsPlayed.
		deadline = System.currentTimeMillis() + turnSeconds * 1000;

	}

	/** Deal a new round. */
	public final void startRound(int seat, byte secs, Vector deal) {
		CardOverlay.reset(); // clear card overlay
		layoutCards();
		super.clearRound();
		inRound = true;

		mustOpen = false;
		if (autoOpen && seat == GameMidlet.current.seat) {
			for (int i = 0; i < deal.size(); i++)
				if (((Card) deal.elementAt(i)).id == 0) {
					mustOpen = true;
					break;
				}
		}
		revealedCards = null;
		playedCards = new Vector();
		lastPlayType = -1;
		lastPlayed = new byte[0];

		passFlag = false;
		// The hand is the deal vector itself, sorted in place.
		hand = deal;
		sortByRank(deal);

		for (int i = 0; i < hand.size(); i++) {
			Card card = (Card) hand.elementAt(i);
			// Every card starts at the table centre, so the non-fast layoutHand below deals them
			// out to their places.
			card.x = PuaruVN.view.centerX;
			card.y = (PuaruVN.view.height + PuaruVN.view.topInset) / 2;
			card.visible = true;
		}
		for (int i = 0; i < seatCount; i++) {
			CardScreen.seats.elementAt(i);
		}

		turnSeconds = secs;
		// secs is a byte, e.g. 30 gives a deadline 30000 ms ahead.
		deadline = System.currentTimeMillis() + secs * 1000;
		if (seat == GameMidlet.current.seat)
			centerMenu = playCommand;

		PlayerInfo player =  (PlayerInfo)CardScreen.seatOf(seat);
		CardScreen.say(player.name + TextConstants.msgRoundStart, 20, player.seat);
		lastPlayType = -1;
		lastPlayed = new byte[0];
		cursor =2;
		activeSeat = seat;

		refreshSeats();
		layoutHand(false);

	}

	public static void flagPassed(){
		// passFlag lives in the base class; updateState then shows the pass icon on the right key.
		passFlag = true;
	}

	/** Show a message from my seat and give it the turn. */
	public final void showMessage(String msg) {
		CardScreen.say(msg, 100,GameMidlet.current.seat);
		// This gives my seat the turn without setting a new deadline.
		activeSeat = GameMidlet.current.seat;
	}

	/** The round is over. */
	public static void endRound(boolean drawn) {
		CardOverlay.reset(); // remove card overlay
		// With inRound false, updateState idle-resets the table unless it is waiting.
		inRound = false;
	}

	// --- helpers -----------------------------------------------------------

	private void removeCards(byte[] ids) {
		int size = hand.size();
		// Walking backward lets removeElementAt drop an entry without shifting any index still to
		// be visited.
		for (int i = size - 1; i >= 0; i--) {
			Card card = (Card) hand.elementAt(i);
			for (int j = 0; j < ids.length; j++) {
				if (card.id == ids[j])
					hand.removeElementAt(i);
			}
		}

	}

	/**
	 * Selected cards are collected in hand order and then passed through CardRules.sortCards; with
	 * nothing selected the result is an empty array.
	 */
	private byte[] getSelectedCards() {
		Vector selected = new Vector();
		int size = hand.size();
		for (int i = 0; i < size; i++) {
			Card card = (Card) hand.elementAt(i);
			if (card.selected)
				selected.addElement(card);
		}
		byte[] selectedCards = new byte[selected.size()];
		for (int i = 0; i < selectedCards.length; i++) {

			selectedCards[i] = ((Card) selected.elementAt(i)).id;

		}
		CardRules.sortCards(selectedCards);
		return selectedCards;
	}
}
