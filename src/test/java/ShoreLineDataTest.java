/*
 * Builds surveys with chosen rates, through survey, and checks ShoreLineData's change, rate,
 * volume, even-odd split, cumulative volumes, littoral impact and interpolated distance against
 * numbers worked by hand. survey computes the rate and then the volume, so each test starts from
 * data that already has both.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The rules that Calculate rests on. Surveys from 2000 to 2010, berm 1 and depth of closure 4, so
 * that each volume is rate * spacing * 5 with multiplier 1.
 */
class ShoreLineDataTest {

	// Year 2 positions are year 1 less ten times the rate, so the rates come out as given.
	static ShoreLineData survey(double[] distance, double... rates) {
		double[] year1 = new double[rates.length];
		double[] year2 = new double[rates.length];
		double[] berm = new double[rates.length];
		double[] depthOfClosure = new double[rates.length];
		for (int i = 0; i < rates.length; i++) {
			year1[i] = 100;
			// Example: rate 1.5 gives year 2 = 85, a change of -15 over ten years.
			year2[i] = 100 - 10 * rates[i];
			berm[i] = 1;
			// Passed as -4; with berm 1 this gives the factor 5 from the class comment.
			depthOfClosure[i] = -4;
		}
		ShoreLineData data = new ShoreLineData(distance, 2000, 2010, year1, year2, berm, depthOfClosure);
		data.ShorelineRateOfChange();
		data.shoreLineVolumeChange(1);
		return data;
	}

	@Test
	void changeIsYear2MinusYear1AndRateTheOppositePerYear() {
		ShoreLineData data = survey(new double[] {10, 0}, 1.5, 0);
		assertArrayEquals(new double[] {-15, 0}, data.ShorelineChange());
		assertArrayEquals(new double[] {1.5, 0}, data.getRateOfChange());
		assertArrayEquals(new double[] {-10, 15}, new ShoreLinePosition().ShorelineChange(new double[] {100, 70}, new double[] {90, 85}));
		// Position arrays of unequal length give zeros, one for each entry of the first array.
		assertArrayEquals(new double[] {0, 0}, new ShoreLinePosition().ShorelineChange(new double[] {100, 70}, new double[] {90}));

		double[] positions = {100, 70};
		// The same year twice gives rates of 0 rather than a division by zero.
		ShoreLineData sameYear = new ShoreLineData(new double[] {10, 0}, 2000, 2000, positions, new double[] {90, 85}, positions, positions);
		assertArrayEquals(new double[] {0, 0}, sameYear.ShorelineRateOfChange());
	}

	@Test
	void volumeTakesTheSpacingToTheNextPointAndTheMeanSpacingOnTheLastRow() {
		// The spacings are 10, 15 and 5, and the last row uses their mean, 10, so the volumes are
		// 10*5 = 50, 75, 25 and 50.
		ShoreLineData data = survey(new double[] {30, 20, 5, 0}, 1, 1, 1, 1);
		assertArrayEquals(new double[] {50, 75, 25, 50}, data.getVolumeChange());
	}

	@Test
	void evenAndOddPairEachRowWithItsMirrorForEqualSides() {
		// Volumes 50, 100, 0, 150, 200. Row 0 pairs with row 4: even (50+200)/2 = 125, odd
		// (50-200)/2 = -75, and the mirror row gets +75.
		ShoreLineData data = survey(new double[] {20, 10, 0, -10, -20}, 1, 2, 0, 3, 4);
		data.Even();
		data.Odd();
		assertArrayEquals(new double[] {125, 125, 0, 125, 125}, data.getEven());
		assertArrayEquals(new double[] {-75, -25, 0, 25, 75}, data.getOdd());
	}

	@Test
	void evenAndOddPairEachRowWithItsMirrorForALongerPlusSide() {
		// Volumes 50, 100, 150, 0, 200. Only 10 and -10 mirror each other: even (150+200)/2 = 175,
		// odd ±25; rows with no mirror get 0.
		ShoreLineData data = survey(new double[] {30, 20, 10, 0, -10}, 1, 2, 3, 0, 4);
		data.Even();
		data.Odd();
		assertArrayEquals(new double[] {0, 0, 175, 0, 175}, data.getEven());
		assertArrayEquals(new double[] {0, 0, -25, 0, 25}, data.getOdd());
	}

	@Test
	void evenAndOddPairEachRowWithItsMirrorForALongerMinusSide() {
		// Volumes 50, 0, 150, 200, 250. Only 10 and -10 pair: even (50+150)/2 = 100, odd ∓50.
		ShoreLineData data = survey(new double[] {10, 0, -10, -20, -30}, 1, 0, 3, 4, 5);
		data.Even();
		data.Odd();
		assertArrayEquals(new double[] {100, 0, 100, 0, 0}, data.getEven());
		assertArrayEquals(new double[] {-50, 0, 50, 0, 0}, data.getOdd());
	}

	@Test
	void cumulativeVolumesWalkOutFromTheCentreRow() {
		// Volumes 50, 100, 0, 150, 200, summed outward from distance 0: plus side 0, 100, 150;
		// minus side 0, 150, 350; and their sums 0, 250, 500.
		ShoreLineData data = survey(new double[] {20, 10, 0, -10, -20}, 1, 2, 0, 3, 4);
		assertArrayEquals(new double[] {0, 100, 150}, data.cuPVol());
		assertArrayEquals(new double[] {0, 150, 350}, data.cuNVol());
		assertArrayEquals(new double[] {0, 250, 500}, data.cuPNVol());
		assertEquals(3, data.getcuVolSize());
	}

	@Test
	void interpolatedDistanceIsWhereTheCumulativeVolumeMeetsTheLittoralImpact() {
		// Volumes -200, -100, 0, 150, 200, so the plus side sums to 0, -100, -300.
		ShoreLineData data = survey(new double[] {20, 10, 0, -10, -20}, -4, -2, 0, 3, 4);
		assertArrayEquals(new double[] {0, -100, -300}, data.cuPVol());
		double[][] shoal = {{2000, 100, 0, 50, 0}, {2010, 300, 0, 250, 0}, new double[5]};
		data.inputShoal(shoal);
		assertEquals(200, data.getTotalImp(160));
		// An impact of 200 lies halfway from 100 at distance 10 to 300 at distance 20: 10 +
		// (200-100)/(300-100)*10 = 15.
		assertEquals(15, data.interpolDis(160), 1e-9);
		// No entry reaches the impact: the answer is the last surveyed distance.
		assertEquals(20, data.interpolDis(1000));

		ShoreLineData longerPlusSide = survey(new double[] {30, 20, 10, 0, -10, -20}, -4, -4, -2, 0, 3, 4);
		// The plus side stops at the minus side's extent, leaving out the point at 30, so the
		// answer is again 15.
		assertArrayEquals(new double[] {0, -100, -300}, longerPlusSide.cuPVol());
		longerPlusSide.inputShoal(shoal);
		assertEquals(15, longerPlusSide.interpolDis(160), 1e-9);
	}
}
