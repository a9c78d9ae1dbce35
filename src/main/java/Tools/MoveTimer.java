package Tools;

/** A small up-and-down float: moves by speed each update and turns at 5 either way. */
public class MoveTimer {
	float speed;
	float y;

	public MoveTimer(int speed) {
		this.speed = speed;
	}

	public void update() {
		y += speed;
		if (y >= 5 || y <= -5) {
			speed = -speed;
		}
	}

	public float getY() {
		return y;
	}
}
