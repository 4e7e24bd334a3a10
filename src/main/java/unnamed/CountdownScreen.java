/*
 * Draws the selected entity's template image and name at screen center, with the remaining time
 * from MainScreen above the name, or Texts.timeUp once it reaches zero.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class CountdownScreen extends MenuEntry {

	CountdownScreen(MainScreen mainScreen, String message, int type, GameFont font) {
		super(message, 2, font);
	}

	public final void paint(Graphics g, int x, int y) {
		Entity p = Resources.getEntity(MainScreen.selectedId);
		Template tm = MainScreen.getTemplate(p.templateId);
		Resources.drawImage(g, tm.imageId, PuaruVN.instance.screen.width / 2,
				ScreenSize.height / 2 - 30, 3);
		PuaruVN.instance.normalFont.drawString(g, p.name, PuaruVN.instance.screen.width / 2, ScreenSize.height / 2
				- 30 + 5 + Resources.getImage(tm.imageId).height / 2 + GameFont.lineGap + 2, 2);
		String s = "";
		// Hours and minutes appear only when nonzero and are not zero-padded, so 3725 seconds
		// gives hh 1, mm 2, ss 5, shown as "1:2:5", while 65 gives "1:5".
		int hh = MainScreen.remainingSeconds / 3600;
		if (hh > 0)
			s = new StringBuffer().append(hh).append(":").toString();
		int mm = (MainScreen.remainingSeconds - hh * 3600) / 60;
		if (mm > 0 || hh > 0)
			s += new StringBuffer().append(mm).append(":").toString();
		int ss = MainScreen.remainingSeconds - hh * 3600 - mm * 60;
		s += new StringBuffer().append(ss).toString();
		// At zero the time-up text is drawn with normalFont; otherwise the countdown uses
		// highlightFont.
		if(MainScreen.remainingSeconds == 0){
			s = Texts.timeUp;
			PuaruVN.instance.normalFont.drawString(g, s, PuaruVN.instance.screen.width / 2, ScreenSize.height / 2
					- 30 + 5 + Resources.getImage(tm.imageId).height / 2, 2);
		}else PuaruVN.instance.highlightFont.drawString(g, s, PuaruVN.instance.screen.width / 2, ScreenSize.height / 2
				- 30 + 5 + Resources.getImage(tm.imageId).height / 2, 2);
	}
}
