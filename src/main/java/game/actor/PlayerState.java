package game.actor;

/**
 * State machine for the {@link Player} agent.
 */
enum PlayerState {
	WALK(0),
	RUN(1),
	SKATE(2),
	CLIMB(3),
	FLY(4),
	LANDING(5),
	KICK(6),
	DIE(7),
    /**
     * Each val equals the constant's position in declaration order.
     */
    DRIVE(8);

    private final int val;
	PlayerState(int val) {
		this.val = val;
	}
}
