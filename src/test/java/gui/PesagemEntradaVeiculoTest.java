/*
 * Exercises the vehicle entry-weighing window against a scale process whose frames reach the
 * program through a socat pseudoterminal pair linked as COM13. Each test starts the program and
 * registers data with cadastrar. It starts the scale with iniciarBalanca at 7000 kg, then drives
 * the form through abrirELerTresEixos or its own steps. The three tests cover a pending per-axle
 * entry, saving with the registered tare, and F5 reloads followed by Cancelar. pararBalanca runs
 * after every test and destroys the scale and socat processes, so COM13 can be created again by
 * the next test.
 */
package gui;

import static gui.AmbienteTeste.*;
import static org.junit.jupiter.api.Assertions.*;

import db.Conexao;

import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import model.facade.BalancaFacade;
import model.facade.ConfiguracaoFacade;
import model.facade.MotoristaFacade;
import model.facade.PesagemFacade;
import model.facade.VeiculoFacade;
import model.pojo.Balanca;
import model.pojo.Cliente;
import model.pojo.Configuracao;
import model.pojo.Motorista;
import model.pojo.Pesagem;
import model.pojo.TipoVeiculo;
import model.pojo.Veiculo;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PesagemEntradaVeiculoTest {

	/**
	 * Created by iniciarBalanca; stays null in a test that fails before reaching it.
	 */
	private Process socat;
	private Process balancaSerial;
	private Balanca balanca;
	/**
	 * Set by cadastrar; the loop there overwrites it, so it ends as the driver with RG 222.
	 */
	private Motorista motorista;
	/**
	 * The BBB2222 vehicle of type 2, which the form shows with three axle fields.
	 */
	private Veiculo truck;

	@AfterEach
	void pararBalanca() {
		// The writer is destroyed before socat, so it stops before its pseudoterminal goes away;
		// the null checks cover tests that never started them.
		if (balancaSerial != null) {
			balancaSerial.destroy();
		}
		if (socat != null) {
			socat.destroy();
		}
	}

	@Test
	void pesagemPorEixoDaBalancaSerialFicaPendenteERecusaNovaEntrada() throws Exception {
		Gravity gravity = iniciarPrograma();
		cadastrar();
		Cliente fornecedor = cliente("FORNECEDOR A", "FORNECEDOR");
		iniciarBalanca(7000);

		FrmPesagemEntradaVeiculo frm = abrirELerTresEixos(gravity);
		ArrayList<JLabel> restricoes = campo(frm, "restricoes");
		JTextField tfPesoEntrada = campo(frm, "tfPesoEntrada");
		// Three axles read at 7000 kg each: 3 × 7000 = 21000.
		assertEquals("21000", tfPesoEntrada.getText());
		// Only the first restriction label reports an excess; the other two must be empty.
		assertEquals(Arrays.asList("Excesso: 1.000 kg", "", ""), Arrays.asList(restricoes.get(0).getText(),
				restricoes.get(1).getText(), restricoes.get(2).getText()));

		clicar(procurar(frm, JButton.class, "Voltar Pesagem"));
		noEdt(() -> {});
		// Voltar Pesagem drops the last axle reading: 21000 − 7000 = 14000.
		assertEquals(14000.0, Double.parseDouble(tfPesoEntrada.getText()));
		clicar(procurar(frm, JButton.class, "Reiniciar Pesagem"));
		noEdt(() -> {});
		assertEquals("", tfPesoEntrada.getText());
		// After Reiniciar, three new reads fill the axles again, so the total is back to 21000
		// before saving.
		for (int i = 0; i < 3; i++) {
			clicar(procurar(frm, JButton.class, "Ler Peso"));
		}
		JTextField tfRg = campo(frm, "tfRg");
		// Typing RG 222 and pressing Enter selects the driver by RG; the saved weighing is later
		// checked against that driver.
		noEdt(() -> {
			tfRg.setText("222");
			tfRg.dispatchEvent(new KeyEvent(tfRg, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
		});
		JRadioButton rbCliente = procurar(frm, JRadioButton.class, "Cliente");
		noEdt(rbCliente::doClick);
		assertTrue(rbCliente.isSelected());
		noEdt(procurar(frm, JRadioButton.class, "Fornecedor")::doClick);
		JComboBox<?> cbCliente = campo(frm, "cbCliente");
		// F5 reloads the combo after the switch to Fornecedor, so the supplier can be chosen by
		// name.
		teclar(cbCliente, KeyEvent.VK_F5);
		noEdt(() -> cbCliente.setSelectedItem("FORNECEDOR A"));

		clicar(procurar(frm, JButton.class, "Salvar"));
		assertTrue(fecharMensagem().contains("Pesagem salva com sucesso!"));
		esperarFechar(frm);

		// listAll returns the pending entry; restore fills in the vehicle, driver, scale and
		// client read back below.
		Pesagem pesagem = PesagemFacade.listAll().get(0);
		PesagemFacade.restore(pesagem);
		assertEquals(21000.0, pesagem.getPesoEntrada());
		assertEquals(Arrays.asList(7000.0, 7000.0, 7000.0), pesagem.getPesosEixosEntrada());
		assertEquals(truck.getId(), pesagem.getVeiculo().getId());
		assertEquals(motorista.getId(), pesagem.getMotorista().getId());
		assertEquals(balanca.getId(), pesagem.getBalanca().getId());
		assertEquals(fornecedor.getId(), pesagem.getCliente().getId());

		// A second entry for the same vehicle is refused while the first one is still pending, and
		// Salvar stays disabled.
		clicarMenu(gravity, "Pesagem de Entrada de Veículo");
		FrmPesagemEntradaVeiculo segunda = esperarJanela(FrmPesagemEntradaVeiculo.class);
		JComboBox<?> cbVeiculo = campo(segunda, "cbVeiculo");
		noEdt(() -> cbVeiculo.setSelectedIndex(1));
		clicar(procurar(segunda, JButton.class, "Iniciar Pesagem"));
		assertEquals("Veículo encontra-se no pátio, realize a pesagem de saída para realizar nova entrada.", fecharMensagem());
		assertFalse(procurar(segunda, JButton.class, "Salvar").isEnabled());
	}

	@Test
	void taraCadastradaSalvaPesagemFinalizadaComPesoLiquido() throws Exception {
		Gravity gravity = iniciarPrograma();
		cadastrar();
		Configuracao configuracao = configuracao();
		// With manual tare on, chkTaraCadastro takes the vehicle's registered tare of 9000, so the
		// ticket shows 21000 − 9000 = 12000.
		configuracao.setTaraManual(1);
		ConfiguracaoFacade.update(configuracao);
		iniciarBalanca(7000);

		FrmPesagemEntradaVeiculo frm = abrirELerTresEixos(gravity);
		JTextField tfPlacaCarreta = campo(frm, "tfPlacaCarreta");
		noEdt(() -> tfPlacaCarreta.setText("CAR1234"));
		clicar(AmbienteTeste.<JCheckBox>campo(frm, "chkTaraCadastro"));
		clicar(procurar(frm, JButton.class, "Salvar"));
		assertTrue(fecharMensagem().contains("Pesagem salva com sucesso!"));
		List<String> textos = textosRelatorio();
		assertTrue(textos.containsAll(Arrays.asList("BBB2222", "21000", "9000", "12000")), textos.toString());

		// The saved weighing is finished (status 1), so listAll no longer returns it, while
		// listAllId does.
		assertTrue(PesagemFacade.listAll().isEmpty());
		Pesagem pesagem = PesagemFacade.listAllId().get(0);
		PesagemFacade.restore(pesagem);
		assertEquals(1, pesagem.getStatus());
		assertEquals(12000.0, pesagem.getPesoLiquido());
		// Raw SQL checks the stored columns: the trailer plate, the entry operator, and "_" in
		// placa.
		ResultSet rst = Conexao.getInstance().getConexao().createStatement()
				.executeQuery("SELECT placacarreta, operadorentrada, placa FROM pesagens");
		assertTrue(rst.next());
		assertEquals(Arrays.asList("CAR1234", "admin", "_"), Arrays.asList(rst.getString(1), rst.getString(2), rst.getString(3)));
	}

	@Test
	void f5NosCombosERadiosDePesagemNaoDerrubamATelaNemDeixamAPortaAberta() throws Exception {
		Gravity gravity = iniciarPrograma();
		cadastrar();
		Configuracao configuracao = configuracao();
		// Manual weighing must be enabled in the configuration before the form offers the Pesagem
		// Manual option.
		configuracao.setPesagemManual(1);
		ConfiguracaoFacade.update(configuracao);
		iniciarBalanca(7000);
		clicarMenu(gravity, "Pesagem de Entrada de Veículo");
		FrmPesagemEntradaVeiculo frm = esperarJanela(FrmPesagemEntradaVeiculo.class);
		noEdt(procurar(frm, JRadioButton.class, "Pesagem Manual")::doClick);

		// This driver and vehicle are created after the form opened, so they only appear once F5
		// reloads each combo.
		Motorista terceiro = new Motorista();
		terceiro.setNome("MOTORISTA 333");
		terceiro.setRg("333");
		MotoristaFacade.create(terceiro);
		veiculo("CCC3333", 2);
		JComboBox<?> cbMotorista = campo(frm, "cbMotorista");
		JComboBox<?> cbVeiculo = campo(frm, "cbVeiculo");
		teclar(cbMotorista, KeyEvent.VK_F5);
		teclar(cbVeiculo, KeyEvent.VK_F5);
		noEdt(() -> {
			cbMotorista.setSelectedItem("MOTORISTA 333");
			cbVeiculo.setSelectedItem("CCC3333");
		});
		// Choosing the driver fills in his RG, and the type-2 vehicle gives three axle fields.
		assertEquals("333", AmbienteTeste.<JTextField>campo(frm, "tfRg").getText());
		assertEquals(3, AmbienteTeste.<ArrayList<JTextField>>campo(frm, "tflPesos").size());

		clicar(procurar(frm, JRadioButton.class, "Pesagem Automática"));
		clicar(procurar(frm, JButton.class, "Iniciar Pesagem"));
		JButton salvar = procurar(frm, JButton.class, "Salvar");
		JTextField tfPesoBalanca = campo(frm, "tfPesoBalanca");
		// Waits until the automatic reading shows 7000 and Salvar is enabled, so Cancelar
		// interrupts an active reading.
		esperar(() -> salvar.isEnabled() && "7000".equals(tfPesoBalanca.getText()));
		clicar(procurar(frm, JButton.class, "Cancelar"));
		Thread.sleep(1000);
		// One second after Cancelar the scale field must still be empty, so no reading refilled it
		// in that time.
		assertEquals("", tfPesoBalanca.getText());
	}

	/** Abre a tela pelo menu, escolhe o veículo de três eixos, inicia a pesagem e lê a balança três vezes */
	private FrmPesagemEntradaVeiculo abrirELerTresEixos(Gravity gravity) throws Exception {
		clicarMenu(gravity, "Pesagem de Entrada de Veículo");
		FrmPesagemEntradaVeiculo frm = esperarJanela(FrmPesagemEntradaVeiculo.class);
		ArrayList<JTextField> tflPesos = campo(frm, "tflPesos");
		// Two axle fields are shown before any vehicle is chosen; the same list object grows to
		// three when the type-2 vehicle at index 1 is selected.
		assertEquals(2, tflPesos.size());
		JComboBox<?> cbVeiculo = campo(frm, "cbVeiculo");
		noEdt(() -> cbVeiculo.setSelectedIndex(1));
		assertEquals(3, tflPesos.size());

		clicar(procurar(frm, JButton.class, "Iniciar Pesagem"));
		JTextField tfPesoBalanca = campo(frm, "tfPesoBalanca");
		JTextField tfStatusPeso = campo(frm, "tfStatusPeso");
		// The reads wait for 7000 and the stable status, so every Ler Peso click captures 7000.
		esperar(() -> "7000".equals(tfPesoBalanca.getText()) && "PESO ESTABILIZADO.".equals(tfStatusPeso.getText()));
		for (int i = 0; i < 3; i++) {
			clicar(procurar(frm, JButton.class, "Ler Peso"));
		}
		noEdt(() -> {});
		for (JTextField tfPeso : tflPesos) {
			assertEquals("7000", tfPeso.getText());
		}
		return frm;
	}

	/** Par de pseudoterminais do socat (link COM13) e a balança serial, modelo 3, escrevendo o peso */
	private void iniciarBalanca(int peso) throws Exception {
		// socat links COM13, which the program opens, to target/balanca13, where the scale process
		// writes.
		socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=COM13", "pty,raw,echo=0,link=target/balanca13")
				.inheritIO().start();
		// The writer opens target/balanca13 by path, so it starts only after both links exist.
		esperar(() -> Files.exists(Paths.get("COM13")) && Files.exists(Paths.get("target/balanca13")));
		// Runs the single-file source with the java binary of the running JDK; the last argument 3
		// matches the digitos value set on the scale in cadastrar.
		balancaSerial = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"stubs/BalancaSerial.java", "target/balanca13", String.valueOf(peso), "3").inheritIO().start();
	}

	/** Clientes, transportadora, produto, dois motoristas, balança por eixo em COM13 e dois veículos */
	private void cadastrar() {
		cliente("CLIENTE A", "CLIENTE");
		transportadora("TRANSPORTADORA A");
		produto("SOJA");
		for (String rg : new String[] { "111", "222" }) {
			motorista = new Motorista();
			motorista.setNome("MOTORISTA " + rg);
			motorista.setRg(rg);
			MotoristaFacade.create(motorista);
		}
		balanca = new Balanca();
		balanca.setDescricao("BALANCA EIXOS");
		// COM13 is the port iniciarBalanca links through socat.
		balanca.setPortaCom("COM13");
		balanca.setVelocidade(9600);
		balanca.setDigitos(3);
		balanca.setTipoBalanca(2);
		BalancaFacade.create(balanca);
		veiculo("AAA1111", 1);
		truck = veiculo("BBB2222", 2);
	}

	/**
	 * Every vehicle gets a tare of 9000; only the id of the vehicle type is set.
	 */
	private static Veiculo veiculo(String placa, long idTipo) {
		Veiculo veiculo = new Veiculo();
		veiculo.setPlaca(placa);
		veiculo.setTara(9000);
		TipoVeiculo tipoVeiculo = new TipoVeiculo();
		tipoVeiculo.setId(idTipo);
		veiculo.setTipoVeiculo(tipoVeiculo);
		return VeiculoFacade.create(veiculo);
	}

	private static void esperar(BooleanSupplier condicao) throws InterruptedException {
		// Polls every 100 ms for up to 20 s; the condition is tested before the deadline, so a
		// condition that becomes true late still passes.
		long fim = System.currentTimeMillis() + 20000;
		while (!condicao.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < fim, "tempo esgotado");
			Thread.sleep(100);
		}
	}
}
